package eu.pelravex.vas.ui.widget;

import android.view.View;
import android.view.ViewParent;

class ParentTouchInterceptListener implements View.OnClickListener {
	final ViewSwitcherWithFlipButton switcher;

	ParentTouchInterceptListener(ViewSwitcherWithFlipButton switcher) {
		this.switcher = switcher;
	}

	@Override
	public void onClick(View v) {
		ViewParent parent = switcher.getParent();
		if (parent != null) {
			// Keeps the parent from taking over this gesture, for example to scroll.
			parent.requestDisallowInterceptTouchEvent(true);
		}
	}
}
