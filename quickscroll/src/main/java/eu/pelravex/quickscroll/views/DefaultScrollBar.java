/*
 * Draws a thin vertical track and slides a caller-supplied handlebar along it, both from touch
 * gestures and from setPosition. A touch turns the finger's y into a ratio of the travel range
 * (bar height minus handlebar height), reports it to the ScrollActionListener and moves the
 * handlebar; setPosition turns a ratio back into pixels. The track and touch listener exist from
 * construction, but the handlebar and listener only after a public init call.
 */
package eu.pelravex.quickscroll.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import eu.pelravex.quickscroll.HandlebarHandler;
import eu.pelravex.quickscroll.ScrollActionListener;

/**
 * Basic scroll bar which has handlebar which has drawable.
 */
public class DefaultScrollBar extends FrameLayout implements HandlebarHandler {
	/** Default handle width in dp. */
	public static final int DEFAULT_HANDLE_WIDTH = 12;
	/** Default handle height in dp. */
	public static final int DEFAULT_HANDLE_HEIGHT = 36;

	private ScrollActionListener eventListener;
	private View handlebar;

	public DefaultScrollBar(Context context) {
		super(context);
		init();
	}

	public DefaultScrollBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DefaultScrollBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// The track is a 1-pixel-wide dark grey line spanning the full height, centred
		// horizontally.
		View scrollbar = new View(getContext());
		scrollbar.setBackgroundColor(Color.DKGRAY);

		FrameLayout.LayoutParams scrollbarParams = new FrameLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
		scrollbarParams.gravity = Gravity.CENTER_HORIZONTAL;
		scrollbar.setLayoutParams(scrollbarParams);
		addView(scrollbar);
		// Touches anywhere on this layout, not only on the handlebar, drive scrolling.
		setOnTouchListener(touchListener);
	}

	/**
	 * Initializes the handler
	 * @param eventListener to fire the event actions
	 * @param handlebar the view for the handlebar
	 */
	public void init(ScrollActionListener eventListener, View handlebar) {
		// Uses a 12 x 36 dp handle, converted to pixels for the current display density.
		FrameLayout.LayoutParams layoutParams = getDefaultHandleParams();
		init(eventListener, handlebar, layoutParams);
	}

	private FrameLayout.LayoutParams getDefaultHandleParams() {
		int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HANDLE_WIDTH, getResources()
				.getDisplayMetrics());
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HANDLE_HEIGHT, getResources()
				.getDisplayMetrics());

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		return layoutParams;
	}

	/**
	 * Initializes the handler
	 * @param eventListener to fire the event actions
	 * @param handlebar the view for the handlebar
	 * @param layoutParams parameters for the handlebar
	 */
	public void init(ScrollActionListener eventListener, View handlebar, ViewGroup.LayoutParams layoutParams) {
		this.eventListener = eventListener;
		this.handlebar = handlebar;

		addView(this.handlebar, layoutParams);
	}

	@Override
	public void setPosition(float positionRatio) {
		// For example, a 500 px bar with a 100 px handlebar has a 400 px range, so ratio 0.25
		// gives 100 px.
		float position = getMaxPosition() * positionRatio;
		moveHandleBar(position);
	}

	private void moveHandleBar(float position) {
		// The translation is measured from the handlebar's laid-out position, which the default
		// parameters put at the top, and is clamped to 0..range first.
		AnimationUtils.animateToPosition(cropPositionRange(position), handlebar);
	}

	private int getMaxPosition() {
		// Without a handlebar the range is 0, so every position is clamped to 0.
		return handlebar != null ? getHeight() - handlebar.getHeight() : 0;
	}

	private float cropPositionRange(float position) {
		int maxPosition = getMaxPosition();
		if (position < 0) {
			position = 0;
		} else if (position > maxPosition) {
			position = maxPosition;
		}
		return position;
	}

	private OnTouchListener touchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Consuming ACTION_DOWN is what makes Android deliver the rest of the gesture here;
			// other actions, such as cancel, return false.
			boolean consumed = true;

			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					if (eventListener != null) {
						float eventY = event.getY();

						if (eventY < 0) {
							eventY = 0;
						}
						// Clamping before dividing keeps the reported ratio within 0..1: with a
						// 400 px range, y = 450 reports 1.0.
						if (eventY > getHeight() - handlebar.getHeight()) {
							eventY = getHeight() - handlebar.getHeight();
						}

						// onScrollStarted is fired before the first ratio, so every gesture
						// reports started before any position.
						eventListener.onScrollStarted();
						eventListener.onScrolledTo(eventY / (getHeight() - handlebar.getHeight()));
					}
					// The raw y is passed on because moveHandleBar clamps it itself; the
					// handlebar's top, not its centre, follows the finger.
					moveHandleBar(event.getY());
					break;
				case MotionEvent.ACTION_MOVE:
					// Without a handlebar there is no range, so the move is ignored but still
					// consumed.
					if (handlebar == null) {
						break;
					}
					float eventY = event.getY();

					if (eventY < 0) {
						eventY = 0;
					}
					if (eventY > getHeight() - handlebar.getHeight()) {
						eventY = getHeight() - handlebar.getHeight();
					}

					if (eventListener != null) {
						eventListener.onScrolledTo(eventY / (getHeight() - handlebar.getHeight()));
					}
					moveHandleBar(event.getY());
					break;
				case MotionEvent.ACTION_UP:
					if (eventListener != null) {
						// Lifting the finger only ends the scroll; the handlebar stays where the
						// last move left it.
						eventListener.onScrollStopped();
					}
					break;

				default:
					consumed = false;
					break;
			}

			return consumed;
		}
	};
}
