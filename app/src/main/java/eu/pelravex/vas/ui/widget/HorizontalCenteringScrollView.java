/*
 * HorizontalScrollView whose single child is a horizontal IcsLinearLayout. Every constructor
 * creates that layout, and subclasses reach it through getContentLayout to add items. The scroll
 * bar and fading edges are turned off. scrollToCenter hands the work to a
 * HorizontalCenteringScrollRunnable posted to the view's message queue, so it runs later on the UI
 * thread rather than inside the caller.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.actionbarsherlock.internal.widget.IcsLinearLayout;

import eu.pelravex.vas.utils.DeviceUtils;

public class HorizontalCenteringScrollView extends HorizontalScrollView {

    IcsLinearLayout contentLayout;
    /**
     * Screen width, captured once at construction.
     */
    int screenWidth;

    public HorizontalCenteringScrollView(Context context) {
        super(context);
        setupLayout();
    }

    public HorizontalCenteringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public HorizontalCenteringScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayout();
    }

    private void setupLayout() {
        this.screenWidth = DeviceUtils.getScreenWidth();
        setSmoothScrollingEnabled(true);
        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        // The layout fills the scroll view, is centered vertically, and takes the one child slot
        // that a HorizontalScrollView allows.
        this.contentLayout = new IcsLinearLayout(getContext(), null);
        this.contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        addView(this.contentLayout, layoutParams);
    }

    public void scrollToCenter(int childPosition) {
        post(new HorizontalCenteringScrollRunnable(HorizontalCenteringScrollView.this,
                childPosition));
    }

    protected IcsLinearLayout getContentLayout() {
        return this.contentLayout;
    }

}
