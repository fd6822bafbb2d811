/*
 * A ViewPager that, when its measured height is 0 under an UNSPECIFIED spec, takes the height of
 * its tallest visible child instead. If the height is still 0 after a size change, it posts a
 * relayout runnable 100 ms later.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class FixedSizeViewPager extends ViewPager
{
	/**
	 * Only ever grows, since it is kept across measure passes; shorter children never lower it.
	 */
	private int maxChildHeight;
	private Runnable relayoutRunnable = new FixedSizeViewPagerRelayout(this);

	public FixedSizeViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FixedSizeViewPager(Context context)
	{
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getMeasuredHeight() == 0 && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
		{
			int count = getChildCount();
			// Children get an unbounded height, so each reports its natural height.
			int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			for (int i = 0; i < count; i++)
			{
				View child = getChildAt(i);
				if (child.getVisibility() != GONE)
				{
					child.measure(widthMeasureSpec, measureSpec);
					int h = child.getMeasuredHeight();
					maxChildHeight = Math.max(maxChildHeight, h);
				}
			}
			setMeasuredDimension(getMeasuredWidth(), maxChildHeight);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		if (getHeight() == 0)
		{
			postDelayed(relayoutRunnable, 100);
		}
	}

}
