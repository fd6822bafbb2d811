/*
 * A vertical scrollbar view that draws a one-pixel dark gray track and moves an indicator child
 * along it. Touches go to a ScrollTouchListener, which reads the indicator and listener fields
 * directly and calls moveIndicator. setPosition moves the indicator from a fraction instead.
 * Positions are clamped between 0 and the view height minus the indicator height.
 */
package eu.pelravex.quickscroll.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import eu.pelravex.quickscroll.ScrollListener;

/**
 * A view acting as a scrollbar. You can place {@link ScrollListener} to receive
 * events related to the scrolling (User moved the scroll handler).
 */
public class DefaultScrollbar extends FrameLayout {

	/**
	 * This field initializer runs before the constructor bodies, so setup can attach the listener.
	 */
	private View.OnTouchListener touchListener = new ScrollTouchListener(this);
	View indicator;
	ScrollListener listener;

	public DefaultScrollbar(Context context) {
		super(context);
		setup();
	}

	public DefaultScrollbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	public DefaultScrollbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup();
	}

	final void moveIndicator(float y) {
		ScrollbarAnimator.translateView(clamp(y), indicator);
	}

	/**
	 * Example: with height 500 and indicator 100 the range is 400, so 450 becomes 400 and -20
	 * becomes 0.
	 */
	private float clamp(float y) {
		int maxValue = getScrollRange();
		if (y < 0)
			y = 0;
		else if (y > maxValue)
			y = maxValue;
		return y;
	}

	private void setup() {
		View scrollbarTower = new View(getContext());
		scrollbarTower.setBackgroundColor(Color.DKGRAY);
		LayoutParams params = new FrameLayout.LayoutParams(1, LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		scrollbarTower.setLayoutParams(params);
		addView(scrollbarTower);
		setOnTouchListener(touchListener);
	}

	/**
	 * This is zero while no indicator is set, so every position then clamps to 0.
	 */
	private int getScrollRange() {
		if (indicator != null)
			return getHeight() - indicator.getHeight();
		else
			return 0;
	}

	public View getIndicator() {
		return indicator;
	}

	/**
	 * percent is a fraction of the range: 0.5 with a range of 400 puts the indicator at 200.
	 */
	public void setPosition(float percent) {
		moveIndicator(getScrollRange() * percent);
	}

}
