/*
 * Toggleable given to the details operations. start starts the fragment's view helper; stop
 * restores the saved tab and then stops the helper.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.vas.ui.Toggleable;

class TabListener implements Toggleable {

	final BaseProductDetailsFragment fragment;

	TabListener(BaseProductDetailsFragment f) {
		fragment = f;
	}

	@Override
	public void start() {
		fragment.getViewHelper().start();
	}
	@Override
	public void stop() {
		fragment.tabHost.setCurrentTab(fragment.currentTab);
		fragment.getViewHelper().stop();
	}
}
