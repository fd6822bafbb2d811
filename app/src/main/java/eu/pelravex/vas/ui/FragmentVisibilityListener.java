package eu.pelravex.vas.ui;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;

/**
 * Forwards start/stop to the provided fragment. It is registered on
 * {@link LifecycleEvent} source and intercepts start/stop events.
 *
 */
public class FragmentVisibilityListener extends LifecycleAwareListener {
	private FragmentProvider fragmentProvider;

	public FragmentVisibilityListener(Source<LifecycleEvent> source, FragmentProvider menuAwareUpdate) {
		super(source);
		this.fragmentProvider = menuAwareUpdate;
	}

	/**
	 * Runs on stop(), or when the host stops while this listener is started. It stops the
	 * fragment.
	 */
	@Override
	protected void showProgress() {
		fragmentProvider.getContentFragment().stop();
	}

	/**
	 * Runs on start(), or when the host starts again. It restarts the fragment.
	 */
	@Override
	protected void hideProgress() {
		fragmentProvider.getContentFragment().start();
	}

}
