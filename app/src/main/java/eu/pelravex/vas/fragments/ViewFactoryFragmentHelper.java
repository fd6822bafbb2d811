package eu.pelravex.vas.fragments;

import eu.pelravex.vas.ui.NoOpListener;
import eu.pelravex.vas.ui.Toggleable;

/**
 * Variant of the fragment helper which uses a no-op UI context
 *
 */
public class ViewFactoryFragmentHelper extends FragmentHelper {
	
	public ViewFactoryFragmentHelper(BaseFragment fragment) {
		super(fragment);
	}

	@Override
	protected Toggleable createUiContext() {
		// A no-op UI context, so UI toggles from the helper have no effect.
		return new NoOpListener();
	}
}
