package eu.pelravex.vas.ui.animation;

import android.view.View;

public class SlideOutAnimation extends MarginAnimation {
    private int offset = 0;

    /**
     * @param target
     *            element to hide
     */
    public SlideOutAnimation(View target) {
        super(target, 0);
    }

    /**
     * @param target
     *            element to hide
     * @param h
     *            part of view height that stays visible
     */
    public SlideOutAnimation(View target, int h) {
        // This shortens the distance so h pixels stay showing. With height 100 and h 30 it ends at
        // margin -70.
        super(target, 0, target.getHeight() - h);
        this.offset = h;
    }

    @Override
    protected void applyProgress(android.view.ViewGroup.MarginLayoutParams layoutParams, int h, float interpolatedTime) {
        // With h 100 and time 0.25, the margin is -25.
        layoutParams.bottomMargin = -(int) (h * interpolatedTime);
    }

    @Override
    protected void applyEnd(android.view.ViewGroup.MarginLayoutParams layoutParams, int h, View target) {
        layoutParams.bottomMargin = -h;
        // With a visible part left, the view stays VISIBLE.
        if (offset <= 0) {
            target.setVisibility(View.GONE);
        }
    }
}
