/*
 * Turns touches on a DefaultScrollbar into listener callbacks and indicator moves. Down starts a
 * scroll and reports the first position, move reports later positions, and up ends the scroll.
 * Each of these three returns true, so Android keeps delivering the rest of the gesture.
 */
package eu.pelravex.quickscroll.views;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {

	final DefaultScrollbar scrollbar;

	ScrollTouchListener(DefaultScrollbar scrollbar) {
		this.scrollbar = scrollbar;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		boolean processed = false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (scrollbar.listener != null && scrollbar.indicator != null) {
				// The touch is clamped to the range so the reported fraction stays between 0 and
				// 1. With a range of 400, a touch at 600 reports 1.0.
				float touchedY = event.getY();
				if (touchedY < 0) {
					touchedY = 0;
				}
				if (touchedY > scrollbar.getHeight() - scrollbar.indicator.getHeight()) {
					touchedY = scrollbar.getHeight() - scrollbar.indicator.getHeight();
				}
				scrollbar.listener.onScrollStart();
				scrollbar.listener.onScroll(touchedY / (scrollbar.getHeight() - scrollbar.indicator.getHeight()));
			}
			// The raw y is passed on, because moveIndicator clamps it itself.
			scrollbar.moveIndicator(event.getY());
			processed = true;
			break;
		case MotionEvent.ACTION_UP:
			if (scrollbar.listener != null) {
				scrollbar.listener.onScrollEnd();
			}
			processed = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// Without an indicator there is no range to divide by, so the move is consumed without
			// callbacks.
			if (scrollbar.indicator == null) {
				processed = true;
				break;
			}
			float y = event.getY();
			if (y < 0)
				y = 0;
			if (y > scrollbar.getHeight() - scrollbar.indicator.getHeight())
				y = scrollbar.getHeight() - scrollbar.indicator.getHeight();
			if (scrollbar.listener != null)
				scrollbar.listener.onScroll(y / (scrollbar.getHeight() - scrollbar.indicator.getHeight()));
			scrollbar.moveIndicator(event.getY());
			processed = true;
			break;
		}
		// Other actions, such as cancel, return false and fire no onScrollEnd.
		return processed;
	}
}
