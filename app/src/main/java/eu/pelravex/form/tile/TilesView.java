/*
 * Lays children out on a grid of cells: each child's LayoutParams give a cell position and span,
 * and one horizontal and one vertical scale turn cells into pixels. onMeasure sizes the grid from
 * children and bounds, derives the scales from the specs and ratio, lets computeScales set them
 * from the children when the ratio is zero, then measures every child. onLayout reuses that scale,
 * so it depends on the preceding measure.
 */
package eu.pelravex.form.tile;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.form.R;

/**
 * {@link ViewGroup} that positions children like tiles in a grid.
 * Children can take more space by setting their bounds:
 * <ol>
 * <li>by using the TilesView_LayoutParams attributes
 * <li>or {@link LayoutParams#LayoutParams(int, int, int, int)}
 * </ol>
 * When no ratio is set, TilesView computes its scale for a set of children so that the tiles
 * appear with their minimum dimension.
 */
public class TilesView extends ViewGroup {

	private int gridWidth;
	private int gridHeight;
	private Scale scale = new Scale(0, 0);

	/**
	 * Factor that turns the scale computed from the spec into the other one; zero selects
	 * automatic sizing from the children.
	 */
	private float ratio;
	private int xBound = -1;
	private int yBound = -1;
	private int horizontalSpacing;
	private int verticalSpacing;

	public TilesView(Context context) {
		super(context);
	}

	/**
	 * Pixel height is the cell span times the vertical scale, less vertical margins and spacing,
	 * so the spacing shows as a gap below each tile.
	 */
	private int computeHeight(LayoutParams lp) {
		return Math.round(lp.height * scale.getY() - verticalMargins(lp));
	}

	private void computeGridSize() {
		for (int i = 0, size = getChildCount(); i < size; ++i) {
			LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
			gridWidth = Math.max(gridWidth, lp.gridX + lp.width);
			gridHeight = Math.max(gridHeight, lp.gridY + lp.height);
		}
		// A bound only widens the grid; one smaller than the children's extent is ignored, and -1
		// disables it.
		if (xBound != -1 && xBound >= gridWidth) {
			gridWidth = xBound;
		}

		if (yBound != -1 && yBound >= gridHeight) {
			gridHeight = yBound;
		}
	}

	private void applyRatio(int percent) {
		ratio = percent / 100f;
	}

	private void readAttributes(Context context, AttributeSet set) {
		// Index 0 is the ratio in percent, default 0 for automatic; indices 1 and 2 are the
		// spacings in pixels.
		TypedArray a = context.obtainStyledAttributes(set, R.styleable.TilesView, 0, 0);
		applyRatio(a.getInteger(0, 0));
		horizontalSpacing = a.getDimensionPixelSize(1, 0);
		verticalSpacing = a.getDimensionPixelSize(2, 0);
		a.recycle();
	}

	public TilesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public TilesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private int computeWidth(LayoutParams lp) {
		return Math.round(lp.width * scale.getX() - horizontalMargins(lp));
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new TilesView.LayoutParams(this.getContext(), attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int rightThreshold = r - getPaddingRight();
		final int bottomThreshold = b - getPaddingBottom();
		for (int i = 0, size = getChildCount(); i < size; ++i) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			// Cell offset scaled to pixels plus the left margin; with scale 102 and gridX 1 the
			// tile starts at 102.
			int left = getPaddingLeft() + Math.round(lp.gridX * scale.getX() + lp.leftMargin);
			int top = getPaddingTop() + Math.round(lp.gridY * scale.getY() + lp.topMargin);
			int right = left + computeWidth(lp);
			int bottom = top + computeHeight(lp);
			if (right > rightThreshold) {
				right = rightThreshold;
			}

			if (bottom > bottomThreshold) {
				bottom = bottomThreshold;
			}

			child.layout(left, top, right, bottom);
		}
	}

	/**
	 * Measures each child with the given dimension unconstrained and returns the Scale of the
	 * child needing the most pixels per cell in that dimension. Its constrained size comes from
	 * the current scale, so this must run after onMeasure has set it.
	 */
	private Scale computeScales(int scale) {
		Scale s = new Scale(0, 0);
		for (int i = 0, size = getChildCount(); i < size; ++i) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int measuredWidth = computeWidth(lp);
			int measuredHeight = computeHeight(lp);
			int widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
			int heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
			if (scale == HORIZONTAL) {
				// Size 0 with mode 0 is UNSPECIFIED, letting the child report its natural width.
				widthSpec = MeasureSpec.makeMeasureSpec(0, 0);
			} else if (scale == VERTICAL) {
				heightSpec = MeasureSpec.makeMeasureSpec(0, 0);
			}

			child.measure(widthSpec, heightSpec);
			int minWidth = child.getMeasuredWidth() + horizontalMargins(lp);
			int minHeight = child.getMeasuredHeight() + verticalMargins(lp);

			// Per-cell need: a 2-cell-wide tile measuring 150 px with 10 px of margins and spacing
			// needs (150 + 10) / 2 = 80 px per cell.
			Scale minScale = new Scale((float) minWidth / lp.width, (float) minHeight / lp.height);
			if (scale == HORIZONTAL) {
				s = s.minX(minScale);
			} else if (scale == VERTICAL) {
				s = s.minY(minScale);
			}
		}
		return s;
	}

	private static final int HORIZONTAL = 2;
	private static final int VERTICAL = 1;

	/**
	 * Measures each child exactly to its scaled span and reports that size to its TileSizer
	 * listener, which TileAdapter sets to the tile's item.
	 */
	private void measureChildren() {
		for (int i = 0, size = getChildCount(); i < size; ++i) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int measuredWidth = Math.round(lp.width * scale.getX() - horizontalMargins(lp));
			int measuredHeight = Math.round(lp.height * scale.getY() - verticalMargins(lp));
			child.measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec
					.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
			if (lp.listener != null) {
				lp.listener.onSize(child, measuredWidth, measuredHeight);
			}

		}
	}

	private int horizontalMargins(LayoutParams lp) {
		return lp.leftMargin + lp.rightMargin + horizontalSpacing;
	}

	private boolean isAutoRatio() {
		return ratio == 0;
	}

	private int verticalMargins(LayoutParams lp) {
		return lp.topMargin + lp.bottomMargin + verticalSpacing;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Spacing is added back once because every tile subtracts one; width 400, spacing 8 and 4
		// cells give 408 / 4 = 102 px per cell, so the last tile runs from 306 to 306 + 94 = 400.
		int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()
				+ horizontalSpacing;
		int availableHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
				+ verticalSpacing;
		gridWidth = 0;
		gridHeight = 0;
		computeGridSize();
		int freeDimension = -1;
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			freeDimension = VERTICAL;
		} else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
			freeDimension = HORIZONTAL;
		}

		if (getChildCount() > 0) {
			// With an unspecified height the width fixes the horizontal scale and ratio derives
			// the vertical one, e.g. 102 px at ratio 0.5 gives 51 px.
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
				scale.setX((float) availableWidth / gridWidth);
				scale.setY(scale.getX() * ratio);
				freeDimension = VERTICAL;
			} else {
				scale.setY((float) availableHeight / gridHeight);
				if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
					scale.setX(scale.getY() * ratio);
					freeDimension = HORIZONTAL;
				} else {
					scale.setX((float) availableWidth / gridWidth);
				}
			}
		}

		// With ratio 0 the derived scale is 0, so the free dimension is taken from the children's
		// own measured sizes instead.
		if (isAutoRatio() && freeDimension > 0) {
			scale = computeScales(freeDimension);
		}

		measureChildren();
		int measuredHeight = Math.round(gridHeight * scale.getY() + getPaddingTop() + getPaddingBottom()
				- verticalSpacing);
		setMeasuredDimension(resolveSize(Math.round(gridWidth * scale.getX() + getPaddingLeft() + getPaddingRight()
				- horizontalSpacing), widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
	}

	public void setHorizontalSpacing(int horizontalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
	}

	public void setRatio(int ratio) {
		applyRatio(ratio);
	}

	public void setVerticalSpacing(int verticalSpacing) {
		this.verticalSpacing = verticalSpacing;
	}

	/**
	 * Sets the minimum width of the grid, -1 disables it
	 * 
	 * @param x
	 *            minimum grid width in cells
	 */
	public void setXBound(int x) {
		xBound = x;
	}

	/**
	 * Sets the minimum height of the grid, -1 disables it
	 * 
	 * @param y
	 *            minimum grid height in cells
	 */
	public void setYBound(int y) {
		yBound = y;
	}

	public static class LayoutParams extends MarginLayoutParams {

		private int gridX;
		private int gridY;
		private TileSizer listener;

		public LayoutParams(int width, int height, int x, int y) {
			super(width, height);
			gridX = x;
			gridY = y;
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TilesView_LayoutParams, 0, 0);
			gridX = a.getInteger(0, 0);
			gridY = a.getInteger(1, 0);
			// Attributes give exclusive right and bottom edges, default 1, so an unset tile is one
			// cell at (0, 0) and left 1 with right 3 spans 2 cells.
			int right = a.getInteger(2, 1);
			int bottom = a.getInteger(3, 1);
			// The width and height read by the superclass are replaced by cell spans; the margins
			// it read stay in pixels.
			height = bottom - gridY;
			width = right - gridX;
			a.recycle();
		}

		public LayoutParams(TileSpec tileInfo) {
			this(tileInfo.getWidth(), tileInfo.getHeight(), tileInfo.getX(), tileInfo.getY());
		}

		public void setListener(TileSizer l) {
			listener = l;
		}

	}
}
