/*
 * Resizes the text so it fills the view's height without overflowing its width. When the size
 * changes and text is laid out, onSizeChanged copies the current paint. adjustTextSize then
 * binary-searches a size against the height, and fitsInBounds searches again by width if the last
 * line still overflows horizontally. The final size is applied in pixels. Each trial builds a
 * StaticLayout from the current text plus the live layout's alignment and spacing. The superclass
 * no-top/no-bottom space flags decide which padding counts and let adjustTextSize retry with extra
 * height.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import eu.pelravex.vas.utils.MathUtils;

/**
 * TextView that attempts to scale text to fit within the bounds of the View. It also handles missing top and bottom
 * spacing from TextView layouts
 */
public class FitBoundsTextView extends NoEmptySpaceTextView
{
	/**
	 * Fraction of the view height. onSizeChanged converts it into maxTextSize only while
	 * maxTextSize is still 0.
	 */
	private float maxRelativeTextSize; // maximum text size relative to the view height

	private float maxTextSize; // maximum text size in pixels
	/**
	 * Mirrors setSingleLine so trial layouts can measure one unwrapped line.
	 */
	private boolean singleLine;

	public FitBoundsTextView(Context context)
	{
		super(context);
	}

	public FitBoundsTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FitBoundsTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	private int availableWidth(int width)
	{
		return width - getPaddingLeft() - getPaddingRight();
	}

	private Point measureLayout(int width, float textSize, TextPaint textPaint)
	{
		int overflowWidth = width;
		// In single-line mode the trial layout gets unlimited width, so nothing wraps and the last
		// line holds the whole text.
		if (singleLine)
		{
			overflowWidth = Integer.MAX_VALUE;
		}

		Layout layout = createLayout(overflowWidth, textSize, textPaint);
		// Width comes from the last line only, while height comes from the whole layout.
		int lineWidth = (int) layout.getLineWidth(layout.getLineCount() - 1);
		return new Point(lineWidth, layout.getHeight());
	}

	/**
	 * Searches for the text size of the TextPaint object between zero and the given upper bound and returns the last
	 * measured fit result.
	 */
	private FitResult findBestTextSize(float hi, TextPaint workingPaint, int width, int height, boolean onWidth)
	{
		float lo = 0.0f;
		// When a maximum is configured, it replaces the caller's upper bound, including the ts
		// bound of the width pass. For example, height 100 with maxTextSize 40 searches 0 to 40.
		if (applyPadding())
		{
			hi = maxTextSize;
		}

		FitResult lastFit = null;
		while (lo <= hi)
		{
			// Midpoints are rounded to two decimals and the bounds step by 0.02. An upper bound of
			// 40 therefore ends after about 11 trials.
			float mid = MathUtils.roundToTwoDecimals((lo + hi) / 2);
			workingPaint.setTextSize(mid);

			lastFit = measureFit(width, height, workingPaint, onWidth);
			// -1 means the text is smaller than the space, so grow. 1 means it overflows, so
			// shrink. 0 is an exact fit and stops at that size.
			if (lastFit.comparison == -1)
			{
				lo = mid + 0.02f;
			}
			else if (lastFit.comparison == 1)
			{
				hi = mid - 0.02f;
				if (lo > hi)
				{
					// When the bounds cross after an overflow, the paint is left at mid - 0.01,
					// just below the size that overflowed. The returned FitResult still describes
					// that overflowing trial. If the loop ends through the grow branch, the paint
					// keeps the last size that fit.
					workingPaint.setTextSize(hi + 0.01f);
					break;
				}
			}
			else
			{
				break;
			}
		}

		// Null only if the loop never runs, which happens when the upper bound is below 0.
		return lastFit;
	}

	private FitResult measureFit(int width, int height, TextPaint textPaint, boolean onWidth)
	{
		float textSize = MathUtils.roundToTwoDecimals(textPaint.getTextSize());
		// Vertical space subtracts only the padding on sides not suppressed by the no-space flags.
		int vSpace = height - verticalPadding();
		int hSpace = availableWidth(width);

		Point measuredSize = measureLayout(hSpace, textSize, textPaint);
		int textWidth = measuredSize.x;
		int textHeight = measuredSize.y;

		int overflowWidth = textWidth - hSpace;
		int overflowHeight = textHeight - vSpace;

		int overflow = overflowWidth;
		if (!onWidth)
		{
			overflow = overflowHeight;
		}

		// Only the sign of the chosen overflow is compared. The width overflow is always kept too,
		// so fitsInBounds can test it after a height search.
		int comparison = signOf(overflow);

		return new FitResult(comparison, overflowWidth);
	}

	private void adjustTextSize(int width, int height, int topBottomSpacing, TextPaint workingPaint)
	{
		int newHeight = height + topBottomSpacing;
		boolean isSizeOK = fitsInBounds(width, newHeight, workingPaint);

		float currentTextSize = workingPaint.getTextSize();
		int spacing = bottomOffset(currentTextSize, isNoBottomSpace(), 0)
				+ topOffset(currentTextSize, isNoTopSpace(), 0);
		int textHeight = measureLayout(availableWidth(width), currentTextSize, workingPaint).y;
		// When the text fits and is shorter than height plus the spacing reported by the offset
		// helpers, the search is retried with that spacing added to the height. Recursion stops
		// once the spacing equals the value already tried.
		if (isSizeOK && spacing > 0 && textHeight < height + spacing)
		{
			if (spacing != topBottomSpacing)
			{
				// try again with modified height
				adjustTextSize(width, height, spacing, workingPaint);
			}
		}
	}

	private boolean fitsInBounds(int width, int height, TextPaint workingPaint)
	{
		FitResult bestTextSize = findBestTextSize(height, workingPaint, width, height, false);

		boolean ok = true;
		float ts = workingPaint.getTextSize();
		if (bestTextSize != null)
		{
			// A height-fitted size whose last line is too wide is searched again by width,
			// starting no higher than that size, and reported as not OK.
			boolean needFixSize = bestTextSize.overflow > 0;
			if (needFixSize)
			{
				ok = false;
				findBestTextSize(ts, workingPaint, width, height, true);
			}
		}

		return ok;
	}

	private int signOf(int value)
	{
		return (value > 0) ? 1 : ((value < 0) ? -1 : 0);
	}

	// Returns the layout of the text
	private Layout createLayout(int width, float textSize, TextPaint workingPaint)
	{
		// Sets the size on the shared working paint, so every measurement leaves the paint at the
		// trial size.
		workingPaint.setTextSize(textSize);
		return new StaticLayout(getText()
				.toString(), workingPaint, width, getLayout().getAlignment(), getLayout().getSpacingMultiplier(),
				getLayout().getSpacingAdd(), true);
	}

	private boolean applyPadding()
	{
		return maxRelativeTextSize > 0.0f || maxTextSize > 0.0f;
	}

	private int verticalPadding()
	{
		int res = 0;
		if (!isNoTopSpace())
		{
			res += getPaddingTop();
		}
		if (!isNoBottomSpace())
		{
			res += getPaddingBottom();
		}
		return res;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// Nothing is measured until the TextView has a layout, since createLayout reads its
		// alignment and spacing.
		if (getLayout() == null)
		{
			return;
		}

		if (getLayout().getLineCount() > 0)
		{
			if (maxTextSize == 0)
			{
				// Derived only once. For example, h 200 and a relative size of 0.5 give 100 px,
				// and later size changes keep that value.
				maxTextSize = h * maxRelativeTextSize;
			}

			// Allocate text paint for current text
			TextPaint workingPaint = new TextPaint(getLayout().getPaint());

			adjustTextSize(w, h, 0, workingPaint);

			// Applied in raw pixels, because every searched size is a pixel value.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, workingPaint.getTextSize());
		}
	}

	public void setMaxRelativeTextSize(float maxRelativeTextSize)
	{
		this.maxRelativeTextSize = maxRelativeTextSize;
	}

	public void setMaxTextSize(float maxTextSize)
	{
		this.maxTextSize = maxTextSize;
	}

	@Override
	public void setSingleLine(boolean singleLine)
	{
		super.setSingleLine(singleLine);
		this.singleLine = singleLine;
	}

	private static class FitResult
	{
		/**
		 * -1, 0 or 1, as returned by signOf.
		 */
		private int comparison;
		private int overflow;

		private FitResult(int comparison, int overflow)
		{
			this.comparison = comparison;
			this.overflow = overflow;
		}
	}

}
