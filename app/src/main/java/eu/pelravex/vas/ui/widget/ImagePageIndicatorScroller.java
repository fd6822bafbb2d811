/*
 * Runnable that scrolls the indicator horizontally to the offset for its current position and
 * keeps the vertical scroll at 0.
 */
package eu.pelravex.vas.ui.widget;

class ImagePageIndicatorScroller implements Runnable {
	final ImagePageIndicator indicator;

	ImagePageIndicatorScroller(ImagePageIndicator imagePageIndicator) {
		indicator = imagePageIndicator;
	}

	@Override
	public void run() {
		indicator.scrollTo(indicator.getScrollOffset(indicator.currentPosition), 0);
	}
}
