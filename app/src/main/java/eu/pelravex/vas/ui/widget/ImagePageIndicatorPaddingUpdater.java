/*
 * Pads the indicator's item row equally on both sides so that an image can sit centered within the
 * given width, then clamps the current item.
 */
package eu.pelravex.vas.ui.widget;

class ImagePageIndicatorPaddingUpdater implements Runnable {
	final ImagePageIndicator indicator;
	final int width;

	ImagePageIndicatorPaddingUpdater(ImagePageIndicator indicator, int width) {
		this.indicator = indicator;
		this.width = width;
	}

	@Override
	public void run() {
		int horizontalPadding = 0;
		if (width != 0) {
			// Example: width 720, image 80 and spacing 10 give 360 - 40 - 10 = 310 px per side; a
			// width of 0 gives no horizontal padding.
			horizontalPadding = width / 2 - indicator.imageWidth / 2 - indicator.spacing;
		}
		indicator.itemContainer.setPadding(horizontalPadding, indicator.imageTopMargin, horizontalPadding, indicator.imageBottomMargin);
		indicator.clampCurrentItem();
	}
}
