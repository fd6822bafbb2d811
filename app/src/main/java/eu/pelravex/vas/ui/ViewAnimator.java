package eu.pelravex.vas.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Collection;

/**
 * Klasa służąca do przełączania widoczności widoków oraz animowania całego
 * procesu.
 */
public class ViewAnimator {
	/**
	 * Stands in for a null varargs array, so that every view gets hidden.
	 */
	private static final View[] EMPTY_VIEWS = new View[] {};
	private Animation inAnimation, outAnimation;
	/**
	 * Czas zmiany.  czas ten uzywany jest do podnoszenia wydajności animatora.
	 * polega to na tym, że uruchamiane są tylko te animacje, które zostały
	 * uruchomione z odstępem ponad 600 milisekund
	 * od poprzedniej zmiany.
	 */
	private long lastChangeTime;

	/**
	 * Ustawia widoczność widoków zawartych w przekazanym kolekcji.
	 *
	 * @param animated czy zmiana ma odbyć się z animacją.
	 * @param views wszystkie widoki, których widoczność jest ustawiana.
	 * @param viewsToAnimate widoki, które mają być widoczne. Pozostałe zostają
	 *            ukryte.
	 */
	public void setVisibleViews(boolean animated, Collection<View> views, View... viewsToAnimate) {
		// Decided before lastChangeTime is updated. The time is updated even when nothing
		// animates, so a burst of calls every 400 ms never animates after the first.
		boolean globalAnimationFlag = animated && shouldAnimate();
		lastChangeTime = System.currentTimeMillis();
		if (viewsToAnimate == null) {
			viewsToAnimate = EMPTY_VIEWS;
		}
		if (views != null) {
			for (View view : views) {
				// Null entries in the collection are skipped.
				if (view != null) {
					boolean individualAnimationFlag = globalAnimationFlag;
					applyToView(viewsToAnimate, individualAnimationFlag, view);
				}
			}
		}
	}

	private void applyToView(View[] viewsToAnimate, boolean animationFlag, View view) {
		// Matched with equals. Views absent from viewsToAnimate are hidden.
		if (contains(viewsToAnimate, view)) {
			showView(animationFlag, view);
		} else {
			hideView(animationFlag, view);
		}
	}

	private boolean shouldAnimate() {
		// Example: a change at t=1000 followed by one at t=1500 gives 500 ms, so the second is not
		// animated. The first call always animates, because lastChangeTime starts at 0.
		return (System.currentTimeMillis() - lastChangeTime) > 600;
	}

	private boolean contains(View[] array, View element) {
		boolean contains = false;
		for (View view : array) {
			if (element.equals(view)) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	private void showView(boolean animated, View view) {
		// INVISIBLE views are shown too. Already visible views are left as they are and get no
		// animation.
		if (view.getVisibility() != View.VISIBLE) {
			applyVisibility(animated, view, View.VISIBLE, inAnimation);
		}
	}
	
	private void hideView(boolean animated, View view) {
		// Only VISIBLE views become GONE. INVISIBLE ones keep their state.
		if (view.getVisibility() == View.VISIBLE) {
			applyVisibility(animated, view, View.GONE, outAnimation);
		}
	}

	private void applyVisibility(boolean animated, View view, int visibility,
			Animation animation) {
		// The animation starts before the visibility change. A non-animated change clears any
		// running fade so that it doesn't finish later.
		runAnimation(animated, view, animation);
		view.setVisibility(visibility);
	}

	private void runAnimation(boolean animated, View view, Animation animation) {
		if (animated) {
			view.startAnimation(animation);
		} else {
			view.clearAnimation();
		}
	}

	/**
	 * Posługuje się animacjami fade_in i fade_out zdefiniowanymi w androidzie.
	 *
	 * @param context kontekst
	 */
	public void initAnimations(Context context) {
		setAnimations(AnimationUtils.loadAnimation(context, android.R.anim.fade_in),
				AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
	}

	public void setAnimations(Animation inAnimation, Animation outAnimation) {
		this.inAnimation = inAnimation;
		this.outAnimation = outAnimation;
	}

}
