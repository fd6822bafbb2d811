/*
 * FrameLayout that paints a 4 dp shadow strip over its left or right edge after its children are
 * drawn. The side comes from the first attribute of the FrameLayoutShadow styleable: 0 gives a
 * left shadow, 1 a right one and -1 none. When the view is built in code, the left drawable is
 * loaded at once. When it is built with attributes, the drawable is loaded in onFinishInflate,
 * after the side has been read.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.DeviceUtils;

public class FrameLayoutShadow extends FrameLayout {

    protected static final int shadowWidth = DeviceUtils.dpToPixels(4);
    private Drawable shadowDrawable;
    /**
     * 0 means left, 1 means right, -1 means no shadow.
     */
    private int shadowSide = 0;

    public FrameLayoutShadow(Context context) {
        super(context);
        loadShadowDrawable(context);
    }

    public FrameLayoutShadow(Context context, AttributeSet attrs) {
        super(context, attrs);
        readShadowAttributes(attrs);
    }

    public FrameLayoutShadow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readShadowAttributes(attrs);
    }

    private int getShadowResId() {
        // Any value other than 0 selects the right-hand drawable, including -1, though
        // dispatchDraw skips drawing in that case.
        if (shadowSide == 0) {
            return R.drawable.horizontal_fragments_shadow_left;
        }
        return R.drawable.horizontal_fragments_shadow_right;
    }

    private void loadShadowDrawable(Context context) {
        this.shadowDrawable = context.getResources().getDrawable(getShadowResId());
    }

    private void readShadowAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.FrameLayoutShadow);

            // Reads index 0 of the styleable and defaults to the left side; the array is recycled
            // straight away to return it to the framework's pool.
            this.shadowSide = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the shadow lies on top of them.
        super.dispatchDraw(canvas);
        if (this.shadowSide != -1) {
            int left = 0;
            int right = shadowWidth;
            if (this.shadowSide == 1) {
                // For the right side the strip covers the last shadowWidth pixels, e.g. x 396 to
                // 400 on a 400 px wide view with a 4 px shadow.
                left = getWidth() - shadowWidth;
                right = getWidth();
            }
            this.shadowDrawable.setBounds(left, 0, right, getHeight());
            this.shadowDrawable.draw(canvas);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Loaded here for inflated views so that the side read from attributes picks the drawable.
        loadShadowDrawable(getContext());
    }

}
