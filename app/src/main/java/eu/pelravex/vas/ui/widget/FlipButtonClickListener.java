/*
 * Flip button handler: it moves the switcher to its next view, records that the view was shown,
 * then passes the click on to the buy listener if one is set.
 */
package eu.pelravex.vas.ui.widget;

import android.view.View;

class FlipButtonClickListener implements View.OnClickListener {
	final ViewSwitcherWithFlipButton switcher;

	FlipButtonClickListener(ViewSwitcherWithFlipButton switcher) {
		this.switcher = switcher;
	}

	@Override
	public void onClick(View v) {
		switcher.showNext();
		switcher.viewShown = true;
		if (switcher.onBuyClickListener != null) {
			switcher.onBuyClickListener.onClick(v);
		}
	}
}
