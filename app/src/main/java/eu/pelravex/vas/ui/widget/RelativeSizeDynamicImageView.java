/*
 * The size of the view is a percentage of the size the parent offers, per axis. On the first
 * measure only, it writes the resulting pixels into its layout params, picks a scale type, and
 * reports the size to an optional listener. Later measures recompute specs but no longer change
 * layout params, scale type or the listener.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.form.tile.TileSizer;

/**
 * {@link DynamicImageView} descendant, which allows the relative sizing,
 * instead of using pixels or {@link MeasureSpec}.
 */
public class RelativeSizeDynamicImageView extends DynamicImageView {

	/**
	 * Percentages of the parent spec. 0 leaves that axis spec as the parent gave it.
	 */
	private int relativeHeight;
	private int relativeWidth;
	/**
	 * One-shot latch. Relative size and scale type must be set before the first measure to have
	 * any effect.
	 */
	private boolean sizeApplied;
	private ScaleType originalScaleType = ScaleType.FIT_START;
	private TileSizer sizeMeasureListener;

	public RelativeSizeDynamicImageView(Context context) {
		super(context);
	}

	public RelativeSizeDynamicImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RelativeSizeDynamicImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * For example, a spec size of 400 at 25 percent gives an exact spec of 100.
	 */
	private int toRelativeSpec(int percentage, int innerSpec) {
		int ret = innerSpec;
		if (percentage != 0) {
			float parentSpec = MeasureSpec.getSize(innerSpec);
			parentSpec *= percentage;
			parentSpec /= 100;
			ret = MeasureSpec.makeMeasureSpec(Math.round(parentSpec), MeasureSpec.EXACTLY);
		}
		return ret;
	}

	private void applyScaleType(int measuredWidth, int measuredHeight) {
		if (!sizeApplied) {
			// Both axes sized relatively means the image is stretched with FIT_XY. Otherwise the
			// configured original scale type is used.
			if (relativeHeight != 0 && relativeWidth != 0) {
				setScaleType(ScaleType.FIT_XY);
			} else {
				setScaleType(originalScaleType);
			}
			sizeApplied = true;
			if (sizeMeasureListener != null) {
				sizeMeasureListener.onSize(this, measuredWidth, measuredHeight);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpec = widthMeasureSpec;
		// UNSPECIFIED specs carry no parent bound, so no percentage is applied to them.
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			widthSpec = toRelativeSpec(relativeWidth, widthMeasureSpec);
		}
		int heightSpec = heightMeasureSpec;
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			heightSpec = toRelativeSpec(relativeHeight, heightMeasureSpec);
		}
		if (MeasureSpec.getSize(widthSpec) == 0) {
			// A zero width falls back to the height spec, giving a square result.
			widthSpec = heightSpec;
		}
		if (!sizeApplied) {
			// Layout params get the relative pixels, while super is still measured with the
			// parent's original specs.
			getLayoutParams().width = MeasureSpec.getSize(widthSpec);
			getLayoutParams().height = MeasureSpec.getSize(heightSpec);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The listener receives the relative width but the height super actually measured.
		applyScaleType(MeasureSpec.getSize(widthSpec), getMeasuredHeight());
	}

	public void setOriginalSizeScaleType(ScaleType originalScaleType) {
		this.originalScaleType = originalScaleType;
	}

	public void setRelativeSize(int width, int height) {
		this.relativeWidth = width;
		this.relativeHeight = height;
	}

	public void setSizeMeasureListener(TileSizer answerMeasureWatcher) {
		this.sizeMeasureListener = answerMeasureWatcher;
	}
}
