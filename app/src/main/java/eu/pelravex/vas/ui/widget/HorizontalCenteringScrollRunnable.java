/*
 * Smooth-scrolls so that the content child at the stored index is centered on screen; an index
 * with no child leaves the scroll as it is.
 */
package eu.pelravex.vas.ui.widget;

import android.view.View;

class HorizontalCenteringScrollRunnable implements Runnable {
	final HorizontalCenteringScrollView scrollView;
	final int position;

	HorizontalCenteringScrollRunnable(HorizontalCenteringScrollView scrollView, int position) {
		this.scrollView = scrollView;
		this.position = position;
	}

	@Override
	public void run() {
		View view = scrollView.contentLayout.getChildAt(position);
		if (view != null) {
			// Example: left 800, screen width 720, child width 100 and no padding give 800 - 360 +
			// 50 = 490.
			int x = (view.getLeft() - scrollView.screenWidth / 2 + view.getWidth() / 2 + view.getPaddingLeft()) + view.getPaddingRight();
			scrollView.smoothScrollTo(x, 0);
		}
	}
}
