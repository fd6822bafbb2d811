/*
 * A RatingBar whose star drawables can carry their own star size. setRatingBarDrawable unwraps
 * WrapperDrawable inputs and records their extra value as starSize. It stacks background,
 * background and progress into a LayerDrawable with the platform background, secondary-progress
 * and progress ids, then installs it after TileDrawableStyle processing. onMeasure then overrides
 * the measured size whenever starSize is non-zero.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.RatingBar;

import eu.pelravex.vas.style.TileDrawableStyle;
import eu.pelravex.vas.ui.image.WrapperDrawable;

public class FixedRatingBar extends RatingBar
{

	/**
	 * 0 leaves measuring to RatingBar. Otherwise the value comes from the last wrapped drawable
	 * that was unwrapped.
	 */
	private int starSize;

	public FixedRatingBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FixedRatingBar(Context context)
	{
		super(context);
	}

	public FixedRatingBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	private Drawable unwrapDrawable(final Drawable drawable)
	{
		Drawable result = drawable;
		if (drawable instanceof WrapperDrawable)
		{
			// Each wrapped input overwrites starSize, so when both inputs are wrapped, the
			// progress drawable's value wins.
			starSize = ((WrapperDrawable) drawable).getExtra();
			result = ((WrapperDrawable) drawable).getWrappedDrawable();
		}

		return result;
	}

	private void applyStarDimensions(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (starSize != 0)
		{
			// For example, starSize 24 with 5 stars asks for 120 by 24, and resolveSize then fits
			// each value to its spec.
			int width = resolveSize(starSize * getNumStars(), widthMeasureSpec);
			int height = resolveSize(starSize, heightMeasureSpec);
			// Use custom height
			setMeasuredDimension(width, height);
		}
	}

	public Drawable styleDrawable(Drawable bar, boolean change)
	{
		return TileDrawableStyle.tileDrawable(bar, change, null);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		applyStarDimensions(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setRating(float rating)
	{
		super.setRating(rating);
	}

	/**
	 * If the specified drawable is wrapped, drawable will be unwrapped and starSize attribute will be set
	 */
	public void setRatingBarDrawable(Drawable background, Drawable progress)
	{
		background = unwrapDrawable(background);
		progress = unwrapDrawable(progress);

		Drawable[] layers = new Drawable[3];
		layers[0] = background;
		layers[1] = background;
		layers[2] = progress;
		LayerDrawable result = new LayerDrawable(layers);
		result.setId(0, android.R.id.background);
		result.setId(1, android.R.id.secondaryProgress);
		result.setId(2, android.R.id.progress);

		setProgressDrawable(styleDrawable(result, false));
	}
}
