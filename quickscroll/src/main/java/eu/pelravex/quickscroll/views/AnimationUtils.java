package eu.pelravex.quickscroll.views;

import android.os.Build;
import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Encapsulates the difference between the root viewGroup class in the versions above and bellow
 * 3.0
 *
 */
public class AnimationUtils {

	private AnimationUtils() {
	}

	/**
	 * Animates the viewElement to the position from the beginning to the end
	 * @param yPosition	final position on the y axis
	 * @param viewElement view element
	 */
	public static void animateToPosition(float yPosition, View viewElement) {
		if (viewElement != null) {
			// setTranslationY exists only from API 11, so older versions use a view animation
			// instead.
			if (Build.VERSION.SDK_INT < 11) {
				viewElement.startAnimation(moveCompat(yPosition));
			} else {
				viewElement.setTranslationY(yPosition);
			}
		}
	}

	private static TranslateAnimation moveCompat(float toYDelta) {
		TranslateAnimation mMoveCompatAnimation;
		// The start and end offsets are equal and the duration is zero, and fill-after keeps the
		// view drawn at that offset.
		mMoveCompatAnimation = new TranslateAnimation(0, 0, toYDelta, toYDelta);
		mMoveCompatAnimation.setFillAfter(true);
		mMoveCompatAnimation.setDuration(0);
		return mMoveCompatAnimation;
	}
}
