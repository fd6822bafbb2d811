/*
 * Runnable that asks the pager for a new layout pass when it runs.
 */
package eu.pelravex.vas.ui.widget;

class FixedSizeViewPagerRelayout implements Runnable {
	final FixedSizeViewPager pager;

	FixedSizeViewPagerRelayout(FixedSizeViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		pager.requestLayout();
	}
}
