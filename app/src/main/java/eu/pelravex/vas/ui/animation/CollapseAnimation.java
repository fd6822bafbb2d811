/*
 * Animates a view open or closed by moving its bottom margin between its current value and either
 * zero or minus its height. The constructor takes a snapshot of the layout params, the current
 * visibility and both margins, and then makes the view visible so the motion can be seen.
 * applyTransformation interpolates the margin on each frame. On the final frame it writes the
 * target margin once and hides the view if it was visible at construction. Subclasses can react to
 * positive offsets through onOffsetChanged.
 */
package eu.pelravex.vas.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CollapseAnimation extends Animation {
    private int targetMargin;
    private int originalMargin;
    private android.view.ViewGroup.MarginLayoutParams layoutParams;
    private View target;
    private boolean wasVisible = false;
    private boolean finished = false;

    public CollapseAnimation(View target, int duration) {
        setDuration(duration);
        this.target = target;
        layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        wasVisible = target.getVisibility() == View.VISIBLE;
        originalMargin = layoutParams.bottomMargin;
        // A margin of 0 means the view is open, so the target collapses it. For example, height
        // 120 gives a target of -120. Any other starting margin animates back to 0.
        targetMargin = originalMargin == 0 ? -target.getHeight() : 0;
        target.setVisibility(View.VISIBLE);
    }

    protected void onOffsetChanged(int offset) {
        // enable sub classes to add behavior
    }

    public View getTarget() {
        return target;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1f) {
            // Offset is the share of the total change reached so far. Going from 0 to -120, time
            // 0.5 gives -60, so the margin becomes -60.
            int offset = (int) ((targetMargin - originalMargin) * interpolatedTime);
            layoutParams.bottomMargin = originalMargin + offset;
            target.requestLayout();
            // The offset is positive only when the target is above the original margin, for
            // example growing from -120 to 0. So this hook fires only while opening.
            if (offset > 0) {
                onOffsetChanged(offset);
            }
        } else if (!finished) {
            layoutParams.bottomMargin = targetMargin;
            target.requestLayout();
            if (wasVisible) {
                target.setVisibility(View.GONE);
            }
            finished = true;
        }
    }
}
