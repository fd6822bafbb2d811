/*
 * Shows gallery items one per screen and routes touch input through a GestureDetector whose
 * listener comes from the overridable createGestureListener. The gallery's own onScroll and
 * onFling return false, so the base class does not act on them. Instead the listener scrolls
 * through superOnScroll, turns a fling into one DPAD key press via navigateOnFling, and reports
 * single taps to the BarsTapListener.
 */
package eu.pelravex.vas.gallery.fullscreen;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import eu.pelravex.vas.R;
import eu.pelravex.vas.gallery.BarsTapListener;
import eu.pelravex.vas.gallery.BaseGallery;

public class FullScreenGallery extends BaseGallery {
	private BarsTapListener singleTapListener = null;
	protected GestureDetector gestureDetector;
	protected SimpleOnGestureListener gestureListener;

	public FullScreenGallery(Context context) {
		super(context);
		init(context, null);
	}

	public FullScreenGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public FullScreenGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// The spacing of 10 applies only when no attribute set is given or it has no text for the
		// first FullscreenGallery attribute.
		if (!hasFullscreenStyle(context, attrs)) {
			setSpacing(10);
		}

		setStaticTransformationsEnabled(true);
		setVerticalFadingEdgeEnabled(false);
		setHorizontalFadingEdgeEnabled(false);
		setPadding(0, 0, 0, 0);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.WHITE);

		// Built during construction, so a subclass override of createGestureListener decides which
		// listener every touch reaches.
		gestureListener = createGestureListener();
		gestureDetector = new android.view.GestureDetector(getContext(), gestureListener, null, true);
	}

	private boolean isFlingLeft(MotionEvent e1, MotionEvent e2) {
		// True when the finger moved rightwards, which navigateOnFling maps to a DPAD left key.
		return e1.getX() < e2.getX();
	}

	private boolean hasFullscreenStyle(Context context, AttributeSet attrs) {
		return attrs != null
				&& context.obtainStyledAttributes(attrs,
						R.styleable.FullscreenGallery).getText(0) != null;
	}

	/**
	 * Navigate gallery to other image, when gesture onFling on image
	 * 
	 */
	public boolean navigateOnFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Velocities are ignored; any fling becomes a single DPAD key press chosen by direction
		// alone.
		onKeyDown(isFlingLeft(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}

	public boolean superOnScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Reaches the base class scroll handling that this class's own onScroll override hides
		// from the base gallery.
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	/**
	 * Default gesture listener: a fling navigates to another image, a scroll
	 * scrolls the gallery and a single tap notifies the tap listener.
	 */
	class GalleryGestureListener extends SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return navigateOnFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return superOnScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (getSingleTapListener() != null) {
				getSingleTapListener().onBarsTapped();
			}
			return true;
		}

	}

	protected SimpleOnGestureListener createGestureListener() {
		return new GalleryGestureListener();
	}

	public BarsTapListener getSingleTapListener() {
		return singleTapListener;
	}

	public void setOnSingleTapListener(BarsTapListener singleTapListener) {
		this.singleTapListener = singleTapListener;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Returning false keeps the base gallery from scrolling by itself, so scrolling runs only
		// through the gesture listener and superOnScroll.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The base class still sees every event before the detector does. The method always
		// returns true, so the gallery keeps receiving the rest of each gesture.
		super.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

}
