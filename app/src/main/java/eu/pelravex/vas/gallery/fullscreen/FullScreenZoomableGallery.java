/*
 * Adds zoomable pages to the full-screen gallery. Each touch goes first to the selected view's
 * scale detector. Gestures are then shared between that view and the gallery through
 * ZoomableGestureListener, which replaces the parent's listener via createGestureListener. While
 * the selected view is at default zoom, flings page the gallery. While it is zoomed, onPanEnd
 * decides whether horizontal drags pan the image or scroll the gallery.
 */
package eu.pelravex.vas.gallery.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;

public class FullScreenZoomableGallery extends FullScreenGallery {
	public FullScreenZoomableGallery(Context context) {
		super(context);
	}

	public FullScreenZoomableGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FullScreenZoomableGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Return the selected view as a zoomable view.
	 * 
	 */
	private ZoomStateListener getZoomableSelectedView() {
		// Throws ClassCastException if the selected view is not a ZoomStateListener; a null
		// selection yields null.
		return ((ZoomStateListener) super.getSelectedView());
	}

	/**
	 * Gesture listener for pan, fling, double tap and single tap. Gestures are
	 * passed to the selected zoomable view; depending on its state the gallery
	 * itself is scrolled or navigated as well.
	 */
	class ZoomableGestureListener extends SimpleOnGestureListener {
		/**
		 * Set by a double tap and cleared by the next confirmed single tap, which is then ignored.
		 */
		boolean doubleTapped = false;

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			doubleTapped = true;
			return ((getZoomableSelectedView() != null) && getZoomableSelectedView().onDoubleTap(e));
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean handledZoomFling = false;
			if (getZoomableSelectedView() == null) {
				handledZoomFling = false;
			} else if (getZoomableSelectedView().isAtDefaultZoom()) {
				navigateOnFling(e1, e2, velocityX, velocityY);
				// Horizontal velocity is zeroed, so the view moves only vertically while the
				// gallery pages.
				handledZoomFling = getZoomableSelectedView().onFling(e1, e2, 0, velocityY);
			} else {
				handledZoomFling = getZoomableSelectedView().onFling(e1, e2, velocityX, velocityY);
			}
			return handledZoomFling;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

			boolean handledZoomScroll = false;
			if (getZoomableSelectedView() != null) {
				Rect sflocalRect = new Rect();
				getDrawingRect(sflocalRect);

				// Adapter positions under the leftmost and rightmost pixels of the drawing rect's
				// top row; onPanEnd receives both.
				int sfFirstListViewIndex = pointToPosition(0, 0);
				int sfLastListViewIndex = pointToPosition(sflocalRect.right - 1, 0);

				if (!getZoomableSelectedView().onPanEnd(sfFirstListViewIndex, sfLastListViewIndex)) {
					// scroll the gallery left-right:
					superOnScroll(e1, e2, distanceX, distanceY);
					// move the image up-down only:
					handledZoomScroll = getZoomableSelectedView().onScroll(e1, e2, 0, distanceY);
				} else {
					// move left-right + up-down:
					handledZoomScroll = getZoomableSelectedView().onScroll(e1, e2, distanceX, distanceY);
				}
			}
			return handledZoomScroll;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (doubleTapped) {
				doubleTapped = false;
			} else {
				if (getZoomableSelectedView() != null) {
					// Unlike in the parent listener, the tap listener is told only when a selected
					// view exists.
					getZoomableSelectedView().onDown(e);
					if (getSingleTapListener() != null) {
						getSingleTapListener().onBarsTapped();
					}
				}
			}
			return true;
		}
	}

	@Override
	protected SimpleOnGestureListener createGestureListener() {
		return new ZoomableGestureListener();
	}

	@Override
	protected void detachViewsFromParent(int start, int count) {
		super.detachViewsFromParent(start, count);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Runs on every draw while the selected view sits at the left edge, so onPageSelected can
		// be called repeatedly for the same position.
		if (getSelectedView() != null && getSelectedView().getLeft() == 0 && getAdapter() != null) {
			getAdapter().getProvider().onPageSelected(getSelectedItemPosition());
		}

		super.onDraw(canvas);

	}

	/**
	 * Passes touch events to the selected view's scale detector and, while no
	 * scaling is in progress, to the gallery's gesture detector.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		ZoomStateListener view = getZoomableSelectedView();
		if (view != null) {
			// The scale detector sees every event first. Paging gestures are skipped while a pinch
			// is in progress, so scaling does not also scroll the gallery.
			view.getScaleDetector().onTouchEvent(event);
			// paging
			if (!view.getScaleDetector().isInProgress()) {
				gestureDetector.onTouchEvent(event);
			}
			view.handleTouch(event);
		}
		return true;
	}
}
