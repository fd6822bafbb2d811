/*
 * The contract between the gallery and one zoomable image. The gesture methods have the signatures
 * of Android's gesture and double-tap listeners, and a scale detector and a raw touch method take
 * pinch input. Two queries tell the gallery whether it may fling or scroll instead of the image
 * panning.
 */
package eu.pelravex.vas.gallery.fullscreen;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A zoomable image inside FullScreenZoomableGallery: the gallery hands it the gestures and asks it
 * whether the gallery itself may move.
 */
public interface ZoomStateListener {

	/**
	 * True while the image is at its fitted scale, so a fling moves to the next image.
	 */
	boolean isAtDefaultZoom();

	/**
	 * Given the first and last visible positions, returns false when the gallery may scroll.
	 */
	boolean onPanEnd(int first, int last);

	boolean onDown(MotionEvent e);

	boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

	boolean onDoubleTap(MotionEvent e);

	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

	ScaleGestureDetector getScaleDetector();

	void handleTouch(MotionEvent event);
}
