/*
 * Controller that overrides createUiContext to return a NoOpListener in place of its parent's UI
 * context.
 */
package eu.pelravex.vas.base.components;

import eu.pelravex.vas.ui.NoOpListener;
import eu.pelravex.vas.ui.Toggleable;

public class SimpleBaseComponent extends ActivityController {

	public SimpleBaseComponent(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected Toggleable createUiContext() {
		return new NoOpListener();
	}
}
