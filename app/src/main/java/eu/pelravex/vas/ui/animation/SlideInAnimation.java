/*
 * Reveals a view by growing its bottom margin from minus its height up to zero. With h given, that
 * part of the view is already showing at the start.
 */
package eu.pelravex.vas.ui.animation;

import android.view.View;

public class SlideInAnimation extends MarginAnimation {
    private int offset = 0;

    /**
     * @param target
     *            element to show
     */
    public SlideInAnimation(View target) {
        super(target, -target.getHeight());
    }

    /**
     * @param target
     *            element to show
     * @param h
     *            part of view height
     */
    public SlideInAnimation(View target, int h) {
        super(target, -target.getHeight() + h, target.getHeight());
        this.offset = h;
    }

    @Override
    protected void applyProgress(android.view.ViewGroup.MarginLayoutParams layoutParams, int h, float interpolatedTime) {
        // The margin runs from -h to 0. For example, h=100 at time 0.25 gives -75.
        int newMargin = (int) (h * interpolatedTime) + -h;
        // The offset is added only while the sum stays at or below 0. With offset 30, -75 becomes
        // -45, but -20 stays -20 because -20+30 is positive.
        layoutParams.bottomMargin = newMargin + (newMargin + offset <= 0 ? offset : 0);
    }

    @Override
    protected void applyEnd(android.view.ViewGroup.MarginLayoutParams layoutParams, int h, View target) {
        layoutParams.bottomMargin = 0;
    }
}
