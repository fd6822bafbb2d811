/*
 * Sets a view's vertical offset in absolute pixels on old and new API levels.
 */
package eu.pelravex.quickscroll.views;

import android.os.Build;
import android.view.View;
import android.view.animation.TranslateAnimation;

public class ScrollbarAnimator {

	// Emulates v11 view method, always absolute
	public static void translateView(float y, View view) {
		if (view != null) {
			if (Build.VERSION.SDK_INT < 11) {
				view.startAnimation(createTranslateAnimation(y));
			} else {
				view.setTranslationY(y);
			}
		}
	}

	/**
	 * Zero duration with fill-after leaves the view drawn at the offset after the animation ends.
	 */
	private static TranslateAnimation createTranslateAnimation(float y) {
		TranslateAnimation animation = new TranslateAnimation(0, 0, y, y);
		animation.setFillAfter(true);
		animation.setDuration(0);
		return animation;
	}

}
