/*
 * Base for animations that show or hide a view by moving its bottom margin. The constructor writes
 * the starting margin and makes the view visible at once. Each frame passes the params and a fixed
 * height to applyProgress until time reaches 1, then to applyEnd. Layout is requested after either
 * call so the new margin takes effect.
 */
package eu.pelravex.vas.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Changes view bottom margin during animation to show or hide the view
 */
public abstract class MarginAnimation extends Animation {
    private View target;
    private android.view.ViewGroup.MarginLayoutParams layoutParams;
    private int height;

    protected MarginAnimation(View target, int targetMargin) {
        // The height is read from the view's measured height when the animation is built. It stays
        // fixed for the whole animation.
        this(target, targetMargin, target.getHeight());
    }

    protected MarginAnimation(View target, int targetMargin, int height) {
        this.target = target;
        this.height = height;
        layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        // The start margin is applied here, so the view jumps to its start position before the
        // animation begins.
        layoutParams.bottomMargin = targetMargin;
        target.setVisibility(View.VISIBLE);
    }

    protected abstract void applyProgress(android.view.ViewGroup.MarginLayoutParams layoutParams, int h, float interpolatedTime);

    protected abstract void applyEnd(android.view.ViewGroup.MarginLayoutParams layoutParams, int h, View target);

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1f) {
            applyProgress(layoutParams, height, interpolatedTime);
        } else {
            applyEnd(layoutParams, height, target);
        }
        target.requestLayout();
    }
}
