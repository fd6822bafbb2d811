package eu.pelravex.vas.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

class ParentTouchInterceptListener implements View.OnTouchListener {
	final ViewSwitcherWithFlipButton switcher;

	ParentTouchInterceptListener(ViewSwitcherWithFlipButton switcher) {
		this.switcher = switcher;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ViewParent parent = switcher.getParent();
		if (parent != null) {
			// Keeps the parent from taking over this gesture from its first touch on, for example
			// to scroll.
			parent.requestDisallowInterceptTouchEvent(true);
		}
		return false;
	}
}
