/*
 * An image view that zooms by pinch, by double tap and by lift-off correction, and pans by drag
 * and fling. Zoom and pan go through the ImageViewTouchBase methods it calls. A pinch multiplies
 * its own tracked scale, clamped to the base limits. Double taps step through scales from 1 toward
 * the maximum, then jump back to 1. The scale detector sees every event, and the gesture detector
 * only sees events while no pinch is running.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import eu.pelravex.vas.gallery.fullscreen.ImageViewTouchBase;

public class ZoomableImageView extends ImageViewTouchBase {

	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;
	/**
	 * A third of the maximum scale, recomputed whenever the scale limits change.
	 */
	private float minScaleStep;
	private GestureDetector.SimpleOnGestureListener gestureListener;
	/**
	 * Base for pinch math. onScaleChanged updates it only outside a pinch, so a pinch compounds
	 * from its own last value.
	 */
	private float currentScale;
	private int zoomDirection; // 1 positive; -1 negative.
	private SingleTapListener singleTapListener;

	public ZoomableImageView(Context context) {
		super(context);
		initGestures();
	}

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGestures();
	}

	private void initGestures() {
		ScaleLister listener = new ScaleLister();
		scaleDetector = new ScaleGestureDetector(getContext(), listener);
		currentScale = 1;
		zoomDirection = 1;
		gestureListener = new GestureListener();
		// No handler is passed, and the final true makes the detector ignore multitouch.
		gestureDetector = new GestureDetector(getContext(), gestureListener, null, true);
	}

	@Override
	protected void onScaleChanged(float currentScale) {
		super.onScaleChanged(currentScale);
		if (!scaleDetector.isInProgress()) {
			this.currentScale = currentScale;
		}
	}

	public ScaleGestureDetector getScaleDetector() {
		return scaleDetector;
	}

	protected boolean isScaleValid(float scale) {
		return Math.abs(scale) <= 1;
	}

	public void handleTouch(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_UP:
			float currentScale = getScale();

			// After lifting, a scale below 1 animates back to 1 with a duration of 50.
			if (currentScale < 1.0f) {

				zoomTo(1f, 50f);
			}

			break;
		}

		float[] m = new float[9];
		getDisplayMatrix().getValues(m);

	}


	/**
	 * With max 3 and step 1: scale 1 gives 2, since 1 + 2 <= 3. Scale 2 gives 3, since 2 + 2 > 3,
	 * and flips the direction. The next call returns 1 and flips it back.
	 */
	protected float computeZoomStep(float currentScale, float maxScale) {
		float newScale;
		if (zoomDirection == 1) {
			if (currentScale + 2 * minScaleStep <= maxScale) {
				newScale = currentScale + minScaleStep;
			} else {
				zoomDirection = -1;
				newScale = maxScale;
			}
		} else {
			zoomDirection = 1;
			newScale = 1f;
		}
		return newScale;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The scale detector always sees the event. Taps and scrolls are only detected outside a
		// pinch.
		getScaleDetector().onTouchEvent(event);
		if (!getScaleDetector().isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}

		handleTouch(event);

		// Always consumes the event so the rest of the gesture keeps arriving here.
		return true;
	}


	protected float getCurrentScale() {
		return currentScale;
	}

	protected GestureDetector.SimpleOnGestureListener getGestureListener() {
		return gestureListener;
	}

	public void setSingleTapListener(SingleTapListener singleTapListener) {
		this.singleTapListener = singleTapListener;
	}

	@Override
	protected void onScaleLimitsChanged() {
		minScaleStep = (getMaxScale() / 3f);
	}

	public interface SingleTapListener {
		void onSingleTap(MotionEvent e);
	}

	class ScaleLister extends ScaleGestureDetector.SimpleOnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {

			// The scale factor is relative to the previous pinch event, so it is multiplied into
			// the running scale.
			float newScale = currentScale * detector.getScaleFactor();

			newScale = Math.min(getMaxScale(), Math.max(newScale, getMinScale()));

			zoomAt(newScale, detector.getFocusX(), detector.getFocusY());

			currentScale = Math.min(getMaxScale(), Math.max(newScale, getMinScale()));
			// A pinch resets the double-tap cycle to zoom in next.
			zoomDirection = 1;
			invalidate();
			return true;
		}
	}

	class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			float scale = getScale();
			float nextScale = computeZoomStep(scale, getMaxScale());

			nextScale = Math.min(getMaxScale(), Math.max(nextScale, getMinScale()));

			// Set before the animation so a pinch that follows starts from the target scale.
			currentScale = nextScale;
			zoomAnimatedTo(nextScale, e.getX(), e.getY(), 200);
			invalidate();
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float x, float y) {

			if (e1 == null || e2 == null)
				return false;
			if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
				return false;
			if (scaleDetector.isInProgress())
				return false;
			// No panning at scale 1.
			if (getScale() == 1f)
				return false;

			// The scroll distances are previous minus current, so they are negated to move the
			// image with the finger.
			panBy(-x, -y);
			invalidate();
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			if (e1 == null || e2 == null)
				return false;
			if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
				return false;
			if (scaleDetector.isInProgress())
				return false;

			float diffX = e2.getX() - e1.getX();
			float diffY = e2.getY() - e1.getY();

			// Above 800 px/s on either axis, the image pans half the drag distance over 300.
			if (Math.abs(velocityX) > 800 || Math.abs(velocityY) > 800) {
				animatedPanBy(diffX / 2, diffY / 2, 300);
				invalidate();
			}
			float[] m = new float[9];
			getDisplayMatrix().getValues(m);

			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// Confirmed only once a double tap has been ruled out.
			if (singleTapListener != null) {
				singleTapListener.onSingleTap(e);
			}
			return true;
		}

	}

}
