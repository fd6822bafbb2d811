/*
 * Pairs a DefaultScrollBar with an indicator view that is shown only during a scroll and kept
 * level with the handlebar. init builds the inner scroll bar with the given listener and
 * handlebar, adds the indicator and then the bar, and hides the indicator. Both setPosition and
 * onScrolledTo slide the indicator, but only setPosition also moves the handlebar.
 */
package eu.pelravex.quickscroll.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.quickscroll.HandlebarHandler;
import eu.pelravex.quickscroll.ScrollActionListener;

/**
 * Non list items scroll bar with indicator which is shown when {@link ScrollActionListener#onScrollStarted()} is fired.
 */
public class DefaultScrollbarWithIndicator extends LinearLayout implements HandlebarHandler, ScrollActionListener {
	private DefaultScrollBar scrollbar;
	private View indicator;
	private View handlebar;

	public DefaultScrollbarWithIndicator(Context context) {
		super(context);
	}

	public DefaultScrollbarWithIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DefaultScrollbarWithIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Initializes the handler
	 *
	 * @param indicator view
	 * @param listener for the event actions
	 * @param handlebar view
	 */
	public void init(View indicator, ScrollActionListener listener, View handlebar) {
		this.indicator = indicator;
		this.handlebar = handlebar;

		scrollbar = new DefaultScrollBar(getContext());
		scrollbar.init(listener, handlebar);

		addView(indicator);
		addView(scrollbar);

		// The indicator stays GONE until onScrollStarted, and becomes GONE again on
		// onScrollStopped.
		indicator.setVisibility(View.GONE);
	}

	@Override
	public void setPosition(float positionRatio) {
		moveIndicator(positionRatio);
		if (scrollbar != null) {
			scrollbar.setPosition(positionRatio);
		}
	}

	@Override
	public void onScrollStarted() {
		indicator.setVisibility(View.VISIBLE);
	}

	@Override
	public void onScrolledTo(float positionRatio) {
		moveIndicator(positionRatio);
	}

	private void moveIndicator(final float ratio) {
		AnimationUtils.animateToPosition(getPositionInPixels(ratio), indicator);
	}

	private float getPositionInPixels(float positionRatio) {
		float position;

		// Before init there is no inner bar, so the indicator stays at 0.
		if (scrollbar == null) {
			position = 0;
		} else if (handlebar == null) {
			position = scrollbar.getHeight();
		} else {
			int maxHeight = scrollbar.getHeight() - handlebar.getHeight();
			// Centres the indicator on the handlebar: with a 500 px bar, 100 px handlebar, 40 px
			// indicator and ratio 0.5, 400 * 0.5 + 50 - 20 = 230 px.
			position = (int) (maxHeight * positionRatio + handlebar.getHeight() / 2 - indicator.getHeight() / 2);
		}

		return position;
	}

	@Override
	public void onScrollStopped() {
		indicator.setVisibility(View.GONE);
	}
}
