/*
 * A ListView that always measures to an exact height and shares vertical drags with its parent.
 * When the height spec is not EXACTLY, onMeasure forces an EXACTLY spec of the display height,
 * capped at maxHeight. onTouchEvent keeps the last accepted touch Y to find the drag direction. It
 * blocks parent interception while the list can still scroll that way and releases it at the edge.
 * Size changes post layoutRunnable, and init installs a hierarchy-change listener; both helpers
 * are built around this view.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ExpandableListView extends ListView
{

	private final Runnable layoutRunnable = new ExpandableListHeightUpdater(this);

	/**
	 * Upper bound in pixels for the measured height. It starts as the display height, so by
	 * default the cap changes nothing.
	 */
	private int maxHeight;
	int childrenHeight;
	/**
	 * Y of the last touch that was accepted for scrolling. Each ACTION_MOVE compares against it to
	 * get the direction.
	 */
	private float lastTouchY = 0;

	public ExpandableListView(Context context)
	{
		super(context);
		init();
	}

	public ExpandableListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public ExpandableListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		maxHeight = getContext().getResources().getDisplayMetrics().heightPixels;
		setOnHierarchyChangeListener(new ExpandableListHeightTracker(this));
	}

	@SuppressWarnings("unused")
	void setMaxHeight(int maxHeight)
	{
		this.maxHeight = maxHeight;
		forceLayout();
	}

	private boolean canScrollDown(final MotionEvent event)
	{
		return isMovingUp(event) && isAtBottom() == false;
	}

	private boolean isAtBottom()
	{
		if (getLastVisiblePosition() != getCount() - 1)
		{
			return false;
		}
		View lastChild = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
		// The list is at the bottom only when the last adapter item is visible and its bottom edge
		// lies within the view. A null child also counts as at the bottom.
		return lastChild == null || lastChild.getBottom() <= getHeight();
	}

	private boolean canScrollUp(MotionEvent event)
	{
		return isMovingDown(event) && isAtTop() == false;
	}

	private boolean isAtTop()
	{
		if (getFirstVisiblePosition() != 0)
		{
			return false;
		}
		View firstChild = getChildAt(0);
		return firstChild == null || firstChild.getTop() >= 0;
	}

	private boolean isMovingUp(MotionEvent event)
	{
		// Equal Y counts as moving both up and down. A move with no vertical change therefore
		// keeps the parent locked unless the list is at both top and bottom.
		return event.getY() <= lastTouchY;
	}

	private boolean isMovingDown(MotionEvent event)
	{
		return event.getY() >= lastTouchY;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Any AT_MOST or UNSPECIFIED spec becomes EXACTLY. For example, a display of 1920 with
		// maxHeight 800 gives exactly 800, even if the parent offered only 500.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
		{
			int heightForChildren = getContext().getResources().getDisplayMetrics().heightPixels;
			if (heightForChildren > maxHeight)
			{
				heightForChildren = maxHeight;
			}

			heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightForChildren,
					MeasureSpec.EXACTLY);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
	{
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// Posted rather than run now, so it executes after the current layout pass has finished.
		post(layoutRunnable);
	}

	// We're only interested in interactions if we actually can be scrolled
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		boolean handled = true;
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// Interception is blocked from the first touch, so the parent cannot take the gesture
			// before the first move is judged.
			getParent().requestDisallowInterceptTouchEvent(true);
			lastTouchY = ev.getY();
			handled = super.onTouchEvent(ev);
			break;

		case MotionEvent.ACTION_UP:
			getParent().requestDisallowInterceptTouchEvent(false);
			handled = super.onTouchEvent(ev);
			break;

		case MotionEvent.ACTION_MOVE:
			// while the user is scrolling up or down, as long we're not at the extremes
			// we should lock the parent, so it does not interfere.
			if (canScrollUp(ev) || canScrollDown(ev))
			{
				// disallow for parent
				getParent().requestDisallowInterceptTouchEvent(true);
				// lastTouchY is updated only while the list scrolls, so at an edge the direction
				// is measured from the last accepted point. Super's return value is ignored, and
				// handled stays true.
				lastTouchY = ev.getY();
				super.onTouchEvent(ev);
			}
			else
			{
				// At an edge, moving outward, the parent may intercept again. The event is not
				// passed to the ListView but is still reported as handled.
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;

		default:
			// Any other action is reported unhandled and does not reach the ListView.
			handled = false;

		}
		return handled;
	}

}
