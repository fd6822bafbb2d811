/*
 * FrameLayout that centers every child by replacing its layout params, whether they come from
 * addView, from the defaults or from converting another params type.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FrameLayoutChildInCenter extends FrameLayout {

    public FrameLayoutChildInCenter(Context context) {
        super(context);
    }

    public FrameLayoutChildInCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutChildInCenter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Copies the size of the given params into params that center the child.
     */
    private FrameLayout.LayoutParams createCenteredParams(ViewGroup.LayoutParams params) {
        return new FrameLayout.LayoutParams(params.width, params.height, Gravity.CENTER);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Only width and height survive the copy, so any gravity or margins passed in are dropped.
        super.addView(child, index, createCenteredParams(params));
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createCenteredParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected android.view.ViewGroup.LayoutParams generateLayoutParams(
            android.view.ViewGroup.LayoutParams p) {
        // Converts through the superclass first, then re-centers the result.
        return createCenteredParams(super.generateLayoutParams(p));
    }
}
