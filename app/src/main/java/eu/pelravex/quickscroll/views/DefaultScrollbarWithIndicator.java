/*
 * A layout that listens to scroll events and moves a floating indicator view beside a scrollbar.
 * The indicator is shown on scroll start and hidden on scroll end. Its offset comes from the
 * scrollbar's geometry, so its centre follows the centre of the scrollbar's own indicator.
 */
package eu.pelravex.quickscroll.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.quickscroll.ScrollListener;

/**
 * A layout combining a {@link DefaultScrollbar} with an indicator view that follows the scroll position.
 */
public class DefaultScrollbarWithIndicator extends LinearLayout implements ScrollListener {

	private View indicator;
	private DefaultScrollbar scrollbar;

	public DefaultScrollbarWithIndicator(Context context) {
		super(context);
	}

	public DefaultScrollbarWithIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DefaultScrollbarWithIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void moveIndicator(float y) {
		ScrollbarAnimator.translateView(computeIndicatorY(y), indicator);
	}

	/**
	 * Maps the fraction y to a pixel offset. The result is 0 with no scrollbar, and the scrollbar
	 * height when the scrollbar has no indicator. Otherwise it is range times y, plus half the
	 * scrollbar indicator's height, minus half this indicator's height; integer division rounds
	 * each half down. Example: scrollbar 500, its indicator 100, this indicator 40, y 0.5 gives
	 * 400*0.5 + 50 - 20 = 230.
	 */
	private float computeIndicatorY(float y) {
		if (scrollbar == null) {
			return 0;
		} else if (scrollbar.getIndicator() == null) {
			return scrollbar.getHeight();
		} else {
			return (int) ((scrollbar.getHeight() - scrollbar.getIndicator().getHeight()) * y
					+ scrollbar.getIndicator().getHeight() / 2 - indicator.getHeight() / 2);
		}
	}

	@Override
	public void onScrollStart() {
		indicator.setVisibility(VISIBLE);
	}

	@Override
	public void onScroll(float positionOnTheScrollbarLinearScale) {
		moveIndicator(positionOnTheScrollbarLinearScale);
	}

	@Override
	public void onScrollEnd() {
		indicator.setVisibility(GONE);
	}

	/**
	 * Moves both views to the same fraction, so they stay aligned without a touch.
	 */
	public void setPosition(float percent) {
		moveIndicator(percent);
		if (scrollbar != null)
			scrollbar.setPosition(percent);
	}

}
