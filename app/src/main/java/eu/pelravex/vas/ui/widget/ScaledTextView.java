/*
 * A NoEmptySpaceTextView whose text size, in pixels, is a fraction of the height offered at each
 * measure.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Simple {@link TextView} that respects scale.
 */
public class ScaledTextView extends NoEmptySpaceTextView {

    /**
     * Fraction of the offered height. 0 or negative turns automatic sizing off.
     */
    private float scale = 1f;

    public ScaledTextView(Context context) {
	super(context);
    }

    public ScaledTextView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    public ScaledTextView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	if (scale > 0) {
	    // For example, a height of 100 at scale 0.5 gives 50 px. setTextSize also reapplies the
	    // parent's trim padding.
	    int targetSize = Math.round(MeasureSpec.getSize(heightMeasureSpec) * scale);
	    setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
	}
	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setScale(float scale) {
	this.scale = scale;
    }
}
