/*
 * Draws a shadow drawable along one vertical edge of a view, which the shadow layouts call after
 * their children are drawn. The side comes from a styled attribute: 0, the default, draws the left
 * drawable at the left edge, 1 draws the right drawable at the right edge, and -1 draws nothing.
 */
package eu.pelravex.vas.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.ViewUtils;

public class ShadowDrawer {
	/**
	 * Width of the drawn shadow.
	 */
	protected static final int shadowWidth = ViewUtils.SMALL_SPACING;
	/**
	 * On which side shadow is drawn.
	 */
	private int shadowSide = 0;

	private Drawable drawable;

	/**
	 * Any nonzero side selects the right-hand drawable.
	 */
	private int getShadowResource() {
		return (shadowSide == 0) ? R.drawable.horizontal_fragments_shadow_left
				: R.drawable.horizontal_fragments_shadow_right;
	}

	public void loadDrawable(Context context) {
		drawable = context.getResources().getDrawable(getShadowResource());
	}

	public void drawShadow(Canvas canvas, View view) {
		// Sides other than 1 keep the left-edge bounds from 0 to shadowWidth.
		if (shadowSide != -1) {
			int left = 0, right = shadowWidth;
			if (shadowSide == 1) {
				// For a 300 px wide view the bounds run from 300 - shadowWidth to 300.
				right = view.getWidth();
				left = right - shadowWidth;
			}
			// Loaded here for views whose onFinishInflate never ran, such as ones built in code.
			if (drawable == null) {
				loadDrawable(view.getContext());
			}
			drawable.setBounds(left, 0, right, view.getHeight());
			drawable.draw(canvas);
		}
	}

	public void readAttributes(AttributeSet attrs, Context context, int[] styleable, int shadowOrientation) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, styleable);
			// The caller passes the attribute index; a missing attribute leaves 0, the left side.
			shadowSide = a.getInt(shadowOrientation, 0);
			a.recycle();
		}
	}

}
