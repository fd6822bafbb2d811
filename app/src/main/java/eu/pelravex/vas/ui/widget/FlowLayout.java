/*
 * Lays out children in wrapping rows (orientation 0) or in columns, giving every child a cell the
 * size of the largest visible child; in rows, each full row of cells is centered. onMeasure does
 * the real placement: it measures all children, works out each child's offset along and across the
 * line, and stores it in the child's LayoutParams through setPosition. onLayout then only reads
 * those stored offsets, so it relies on a measure pass having run first. Per-child dividers add
 * gaps after a child along and across the line, and drawChild paints each gap as a small arrow,
 * plus a marker where a child forced a new line.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

    /**
     * Fallback gap sizes in pixels, used for children whose LayoutParams leave rightDivider or
     * bottomDivider at -1.
     */
    private int defaultRightDivider = 0;
    private int defaultBottomDivider = 0;
    /**
     * 0 flows children left to right in rows; any other value flows them top to bottom in columns.
     */
    private int orientation = 0;
    /**
     * Largest measured width and height among visible children. Each onMeasure recomputes them,
     * and onLayout uses them as the size of every child's cell.
     */
    private int maxChildWidth;
    private int maxChildHeight;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the child's own bottom gap when it is set (not -1), otherwise the layout default.
     */
    private int getBottomDivider(LayoutParams lp) {
        return lp.hasBottomDivider() ? lp.bottomDivider : defaultBottomDivider;
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        return paint;
    }

    /**
     * For one child, draws a horizontal arrow across its right gap and a vertical arrow across its
     * bottom gap, each with 4 px arrowhead strokes. One paint is used when the child sets its own
     * gap and another when the default applies. A child with newLine set also gets a 12 px tick on
     * its leading edge. The paints are created on every call.
     */
    private void drawDividers(Canvas canvas, View child) {
        Paint dividerPaint = createPaint(0xffffff00);
        Paint dividerPaint2 = createPaint(0xff00ff00);
        Paint newLinePaint = createPaint(0xffff0000);

        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Compares against 0 instead of calling hasRightDivider, so the unset value -1 also falls
        // through to the default branch.
        if (lp.rightDivider > 0) {
            float x = (float) child.getRight();
            float y = (float) child.getTop() + child.getHeight() / 2.0f;
            canvas.drawLine(x, y, x + lp.rightDivider, y, dividerPaint);
            canvas.drawLine(x + lp.rightDivider - 4.0f, y - 4.0f, x + lp.rightDivider, y,
                    dividerPaint);
            canvas.drawLine(x + lp.rightDivider - 4.0f, y + 4.0f, x + lp.rightDivider, y,
                    dividerPaint);
        } else if (defaultRightDivider > 0) {
            float x = (float) child.getRight();
            float y = (float) child.getTop() + child.getHeight() / 2.0f;
            canvas.drawLine(x, y, x + (float) defaultRightDivider, y, dividerPaint2);
            canvas.drawLine(x + (float) defaultRightDivider - 4.0f, y - 4.0f,
                    x + (float) defaultRightDivider, y, dividerPaint2);
            canvas.drawLine(x + (float) defaultRightDivider - 4.0f, y + 4.0f,
                    x + (float) defaultRightDivider, y, dividerPaint2);
        }

        if (lp.bottomDivider > 0) {
            float x = (float) child.getLeft() + (float) child.getWidth() / 2.0f;
            float y = (float) child.getBottom();
            canvas.drawLine(x, y, x, y + lp.bottomDivider, dividerPaint);
            canvas.drawLine(x - 4.0f, y + lp.bottomDivider - 4.0f, x, y + lp.bottomDivider,
                    dividerPaint);
            canvas.drawLine(x + 4.0f, y + lp.bottomDivider - 4.0f, x, y + lp.bottomDivider,
                    dividerPaint);
        } else if (defaultBottomDivider > 0) {
            float x = (float) child.getLeft() + (float) child.getWidth() / 2.0f;
            float y = (float) child.getBottom();
            canvas.drawLine(x, y, x, y + defaultBottomDivider, dividerPaint2);
            canvas.drawLine(x - 4.0f, y + defaultBottomDivider - 4.0f, x, y + defaultBottomDivider,
                    dividerPaint2);
            canvas.drawLine(x + 4.0f, y + defaultBottomDivider - 4.0f, x, y + defaultBottomDivider,
                    dividerPaint2);
        }

        if (lp.newLine) {
            // The tick is vertical on the left edge for rows and horizontal on the top edge for
            // columns, which is the side a new line starts from.
            if (this.orientation == 0) {
                float x = (float) child.getLeft();
                float y = (float) child.getTop() + child.getHeight() / 2.0f;
                canvas.drawLine(x, y - 6.0f, x, y + 6.0f, newLinePaint);
            } else {
                float x = (float) child.getLeft() + (child.getWidth() / 2.0f);
                float y = (float) child.getTop();
                canvas.drawLine(x - 6.0f, y, x + 6.0f, y, newLinePaint);
            }
        }

    }

    private int getRightDivider(LayoutParams lp) {
        return lp.hasRightDivider() ? lp.rightDivider : defaultRightDivider;
    }

    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Wraps foreign params so checkLayoutParams accepts them; width and height are passed to the
     * superclass copy constructor, the dividers start unset and newLine starts false.
     */
    protected LayoutParams convertLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params type would fail the casts in onMeasure, onLayout and drawDividers, so
        // the framework converts it through generateLayoutParams first.
        return p instanceof LayoutParams;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The child is drawn first, so its divider arrows are painted over it and over the gap
        // beside it.
        boolean success = super.drawChild(canvas, child, drawingTime);
        drawDividers(canvas, child);
        return success;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return convertLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions come from the LayoutParams filled in by the last onMeasure. GONE children are
        // skipped there, so they keep whatever position they last stored.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Every child gets the same maxChildWidth by maxChildHeight cell, whatever its own
            // measured size.
            child.layout(lp.left, lp.top, lp.left + this.maxChildWidth,
                    lp.top + this.maxChildHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Available size inside the padding; the line limit maxSize is taken along the flow
        // direction.
        int widthSize = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight())
                - getPaddingLeft();
        int heightSize = (MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom())
                - getPaddingTop();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int maxSize;
        int mode;
        if (this.orientation == 0) {
            maxSize = widthSize;
            mode = widthMode;
        } else {
            maxSize = heightSize;
            mode = heightMode;
        }
        int crossSize = 0;
        int lineThickness = 0;
        int lineLength = 0;
        int lineStart = 0;
        int maxLineLength = 0;
        this.maxChildHeight = 0;
        this.maxChildWidth = 0;

        // The first pass only finds the largest child size, so that every cell can share it.
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // An EXACTLY parent size is passed down as AT_MOST, so children may come out
                // smaller than the full content area.
                child.measure(MeasureSpec.makeMeasureSpec(widthSize,
                        widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode),
                        MeasureSpec.makeMeasureSpec(heightSize,
                                heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode));
                this.maxChildWidth = Math.max(this.maxChildWidth, child.getMeasuredWidth());
                this.maxChildHeight = Math.max(this.maxChildHeight, child.getMeasuredHeight());
            }
        }

        // centers the columns of widest children that fit into the available length
        int extraWidth = (maxSize - (this.maxChildWidth != 0 ? maxSize / this.maxChildWidth : 1)
                * this.maxChildWidth) / 2;
        int totalThickness = 0;

        // The second pass places the children. lineLength runs along the current line, lineStart
        // is the cross offset where that line begins, and crossSize is the thickest cell plus
        // bottom gap seen on that line.
        for (int i = 0; i < count; i++) {
            View child2 = getChildAt(i);
            if (child2.getVisibility() != GONE) {
                child2.measure(MeasureSpec.makeMeasureSpec(widthSize,
                        widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode),
                        MeasureSpec.makeMeasureSpec(heightSize,
                                heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode));
                LayoutParams lp = (LayoutParams) child2.getLayoutParams();
                int rightDivider = getRightDivider(lp);
                int bottomDivider = getBottomDivider(lp);
                // w is the size along the line, h the size across it
                int h = this.maxChildWidth;
                int measuredHeight = child2.getMeasuredHeight();
                int w;
                if (this.orientation == 0) {
                    w = h;
                    h = this.maxChildHeight;
                } else {
                    // In columns, the step along the line is the child's own measured height, not
                    // maxChildHeight, and the right and bottom gaps swap roles so that the bottom
                    // gap separates items within a column.
                    w = measuredHeight;
                    int swap = bottomDivider;
                    bottomDivider = rightDivider;
                    rightDivider = swap;
                }
                // childEnd is where this child ends on the line, and lineLength adds its trailing
                // gap. The child's own trailing gap is therefore not counted when testing whether
                // it fits.
                int childEnd = lineLength + w;
                lineLength = childEnd + rightDivider;
                int newCrossSize;
                // Wraps when the child asks for a new line, or when the parent size is bounded
                // (mode 0 is UNSPECIFIED) and the child would pass maxSize. On a wrap the new line
                // starts crossSize further on and the child sits at its start; a wrapping first
                // child shifts by crossSize, which is still 0 at that point.
                if (lp.newLine || ((mode != 0) && (childEnd > maxSize))) {
                    lineThickness = h;
                    newCrossSize = h + bottomDivider;
                    lineLength = rightDivider + w;
                    lineStart += crossSize;
                    childEnd = w;
                } else {
                    newCrossSize = crossSize;
                }
                // Keeps crossSize at the thickest cell-plus-bottom-gap on the current line, and
                // the next wrap adds this to lineStart.
                crossSize = Math.max(newCrossSize, bottomDivider + h);
                lineThickness = Math.max(lineThickness, h);
                if (this.orientation == 0) {
                    // Example in rows: maxSize 350 with 100 px cells and no gaps gives extraWidth
                    // (350 - 3 * 100) / 2 = 25, so children start at x 25, 125 and 225. The fourth
                    // has childEnd 400 > 350, wraps, and lands at x 25 on the next row. extraWidth
                    // is applied only in rows.
                    lp.setPosition(getPaddingLeft() + extraWidth + childEnd - w,
                            getPaddingTop() + lineStart);
                } else {
                    lp.setPosition(getPaddingLeft() + lineStart, getPaddingTop()
                            + childEnd - measuredHeight);
                }
                // maxLineLength and totalThickness become the wanted size along and across the
                // flow, which resolveSize then fits to the parent's specs.
                maxLineLength = Math.max(maxLineLength, childEnd);
                totalThickness = lineStart + lineThickness;
            }
        }
        if (this.orientation == 0) {
            setMeasuredDimension(resolveSize(maxLineLength, widthMeasureSpec),
                    resolveSize(totalThickness, heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(totalThickness, widthMeasureSpec),
                    resolveSize(maxLineLength, heightMeasureSpec));
        }
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * -1 means the child has no gap of its own, so the layout default is used.
         */
        private int bottomDivider = -1;
        /**
         * left and top are written by onMeasure and read by onLayout.
         */
        private int left;
        /**
         * Forces this child to start a new row or column even when it would fit on the current
         * one.
         */
        private boolean newLine = false;
        private int rightDivider = -1;
        private int top;

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams other) {
            super(other);
        }

        public void setPosition(int x, int y) {
            this.left = x;
            this.top = y;
        }

        public boolean hasRightDivider() {
            return this.rightDivider != -1;
        }

        public boolean hasBottomDivider() {
            return this.bottomDivider != -1;
        }
    }

}
