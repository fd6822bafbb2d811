package eu.pelravex.vas.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import eu.pelravex.vas.R;

/**
 * Simple {@link LinearLayout} that in addition to base behaviour will display a
 * shadow on right or left side of it's size. it get's shadow orientation from
 * constructor attributes.
 *
 */
public class LinearLayoutShadow extends LinearLayout {
	/**
	 * Defaults to the left-edge shadow when no attributes are given.
	 */
	private ShadowDrawer shadowDrawer = new ShadowDrawer();

	public LinearLayoutShadow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The side is read here, before onFinishInflate loads the drawable for that side.
		readShadowAttributes(attrs);
	}

	public LinearLayoutShadow(Context context, AttributeSet attrs) {
		super(context, attrs);
		readShadowAttributes(attrs);
	}

	public LinearLayoutShadow(Context context) {
		// No attributes are read, so the shadow stays on the left edge.
		super(context);
	}

	private void readShadowAttributes(AttributeSet attrs) {
		if (attrs != null) {
			shadowDrawer.readAttributes(attrs, getContext(), R.styleable.LinearLayoutShadow, 0);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children, so the shadow lies on top of them.
		shadowDrawer.drawShadow(canvas, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Loaded after inflation because the drawable resource depends on the side already read
		// from the attributes.
		shadowDrawer.loadDrawable(getContext());
	}

}
