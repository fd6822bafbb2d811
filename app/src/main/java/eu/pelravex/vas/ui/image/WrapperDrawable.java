/*
 * Drawable that draws nothing and only carries another Drawable plus an integer through its
 * ConstantState. newDrawable rebuilds the pair from the wrapped drawable's own constant state, so
 * copies keep the extra value but get a fresh wrapped instance.
 */
package eu.pelravex.vas.ui.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class WrapperDrawable extends Drawable
{
	private final WrapperState state;

	public WrapperDrawable(Drawable drawable, int extra)
	{
		this.state = new WrapperState(drawable, extra);
	}

	@Override
	public void setAlpha(int alpha)
	{
	}

	@Override
	public void setColorFilter(ColorFilter cf)
	{
	}

	@Override
	public int getOpacity()
	{
		// 0 is PixelFormat.UNKNOWN.
		return 0;
	}

	@Override
	public void draw(Canvas canvas)
	{
	}

	@Override
	public ConstantState getConstantState()
	{
		return state;
	}

	public int getExtra()
	{
		return getWrapperState().extra;
	}

	public Drawable getWrappedDrawable()
	{
		return getWrapperState().drawable;
	}

	private WrapperState getWrapperState()
	{
		return state;
	}

	private static class WrapperState extends ConstantState
	{
		private final Drawable drawable;
		private final int extra;

		public WrapperState(Drawable drawable, int extra)
		{
			this.drawable = drawable;
			this.extra = extra;
		}

		@Override
		public Drawable newDrawable()
		{
			ConstantState wrappedConstantState = drawable.getConstantState();
			// The wrapped drawable must supply a constant state, because a null one throws
			// NullPointerException here.
			return new WrapperDrawable(wrappedConstantState.newDrawable(), extra);
		}

		@Override
		public int getChangingConfigurations()
		{
			// Reports no configuration changes, so no configuration change marks this state as
			// needing a reload.
			return 0;
		}
	}
}
