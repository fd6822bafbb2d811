/*
 * A ListView that is always measured at an exact height, capped by a stored screen height that
 * setBottomPosition can lower. It also arbitrates touches with its parent. On a down it claims the
 * gesture. While the finger moves in a direction the list can still scroll, it keeps the gesture.
 * Otherwise it hands the gesture back to the parent and ends its own gesture with a cancel or up.
 * Size changes and height changes post runnables that are created with this view.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Simple {@link ListView} descendant whose height is limited to the screen
 * height. The height is updated when the screen size changes.
 */
public class MaximumSizeListView extends ListView {

	/**
	 * Posted after every size change, so its work runs once the new size is in place.
	 */
	private final Runnable layoutRunnable = new MaximumSizeListHeightUpdater(this);
	private Runnable heightRunnable;
	/**
	 * Starts as the display height and is replaced by setBottomPosition. onMeasure uses it as the
	 * upper bound.
	 */
	private int screenHeight;
	/**
	 * Y of the last down, or of the last move the list kept for itself. Direction tests compare
	 * against it.
	 */
	private float touchY = 0;
	int listOffset;

	public MaximumSizeListView(Context context) {
		super(context);
		init(context);
	}

	public MaximumSizeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MaximumSizeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Refreshes this list's layout after setting height
	 * and invalidates parent.
	 */
	final void refreshLayout() {
		((View) getParent()).invalidate();
		requestLayout();
	}

	private void init(Context context) {
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		setOnHierarchyChangeListener(new MaximumSizeListHierarchyListener(this));
	}

	private boolean shouldInterceptUp(MotionEvent ev) {
		return isMovingUp(ev) && !isLastItemFullyVisible();
	}

	final boolean isAtBottom() {
		int last = getLastVisiblePosition();
		// getLastVisiblePosition is -1 when nothing is shown, so an empty list never counts as at
		// bottom.
		return last > -1 && last == getCount() - 1;
	}

	private boolean shouldInterceptDown(MotionEvent ev) {
		return isMovingDown(ev) && !isAtTop();
	}

	private boolean isLastItemFullyVisible() {
		// Only called after isAtBottom is true, which guarantees a visible last child to read.
		return isAtBottom() && getLastVisibleChild().getBottom() <= getHeight();
	}

	private boolean isMovingUp(MotionEvent ev) {
		return ev.getY() <= touchY;
	}

	final View getLastVisibleChild() {
		// Child indexes are relative to the first visible adapter position. For example, last 12
		// and first 9 give child 3.
		return getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
	}

	private boolean isMovingDown(MotionEvent ev) {
		return ev.getY() >= touchY;
	}

	private boolean isAtTop() {
		// An empty list is never treated as at top, so shouldInterceptDown keeps the gesture while
		// no children exist.
		return getChildCount() != 0 && getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Non-exact specs become exact at min(display height, screenHeight). For example, display
		// 1920 and screenHeight 1200 give 1200. An exact spec from the parent passes through
		// unchanged.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int calcHeight = getContext().getResources().getDisplayMetrics().heightPixels;
			if (calcHeight > screenHeight) {
				calcHeight = screenHeight;
			}
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(calcHeight, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		post(layoutRunnable);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Claim the whole gesture first. Moves then decide whether to give it back.
			getParent().requestDisallowInterceptTouchEvent(true);
			touchY = ev.getY();
			handled = super.onTouchEvent(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			// When the finger has not moved, both direction tests are true, so the list keeps the
			// gesture unless it is at both top and fully visible bottom.
			if (shouldInterceptDown(ev) || shouldInterceptUp(ev)) {
				getParent().requestDisallowInterceptTouchEvent(true);
				touchY = ev.getY();
				handled = super.onTouchEvent(ev);
			} else {
				// The list cannot scroll this way, so let the parent intercept. A drift over 3 px
				// since touchY (100 to 95 is 5) becomes a cancel so no item is clicked. A smaller
				// one becomes an up.
				getParent().requestDisallowInterceptTouchEvent(false);
				if (Math.abs(touchY - ev.getY()) > 3) {
					ev.setAction(MotionEvent.ACTION_CANCEL);
				} else {
					ev.setAction(MotionEvent.ACTION_UP);
				}
				handled = super.onTouchEvent(ev);
			}
			break;
		case MotionEvent.ACTION_UP:
			getParent().requestDisallowInterceptTouchEvent(false);
			handled = super.onTouchEvent(ev);
			break;
		default:
			break;
		}
		return handled;
	}

	/**
	 * Lowers the cap and sets the layout height. Any refresher still pending is removed first, so
	 * only the one from the latest call runs.
	 */
	public void setBottomPosition(int y) {
		screenHeight = y;
		getLayoutParams().height = screenHeight;
		removeCallbacks(heightRunnable);
		heightRunnable = new MaximumSizeListRefresher(this);
		post(heightRunnable);
	}
}
