/*
 * Image view the user can pinch, double-tap, drag and fling, drawing its cached bitmap through its
 * own matrix. On each measure and each new bitmap, fitToView scales the bitmap to fit, centers it
 * and resets scale to 1. From then on, scale is the zoom relative to that fit, kept within
 * minScale..maxScale. zoomAt and scrollBy change the matrix and mirror its translation in
 * translateX and translateY. The margin helpers and clampTranslation then bound panning and keep a
 * smaller-than-view axis centered. While zoomed, the view asks the parent pager not to intercept
 * touches, so drags pan instead of turning pages.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Scrollovatelný a zoomovatelný obrázek
 */
public class ZoomableCacheImage extends CacheImageView {

    private GalleryAccessor accessor;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float imageWidth;
    private float scaledWidth;
    private float imageHeight;
    private float scaledHeight;
    /**
     * Zoom bounds relative to the fit scale: 1 means fitted, and 4 means four times the fitted
     * size.
     */
    float minScale = 1f;
    float maxScale = 4f;
    private Matrix matrix = new Matrix();
    float scale = 1f;
    /**
     * Screen position of the bitmap's top-left corner, kept equal to the matrix translation.
     */
    private float translateX = 0f;
    private float translateY = 0f;
    int frameDelay = 30;

    public ZoomableCacheImage(Context context) {
        super(context);
        initGestures();
    }

    public ZoomableCacheImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestures();
    }

    public ZoomableCacheImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestures();
    }


    /**
     * Upper limit for translateY. It is half the spare height when the image is shorter than the
     * view; otherwise it is 0, so the top edge cannot move below the view's top.
     */
    private float verticalMargin(float editY) {
        float visibleHeight = getHeight() - editY;
        if (visibleHeight <= 0f) {
            return 0f;
        }
        return (getHeight() - editY) / 2;
    }

    void zoomAt(float editScale, float zoomCenterX, float zoomCenterY) {
        CachedBitmap cachedBitmap = getCachedBitmap();
        if (cachedBitmap == null || !cachedBitmap.isAvailable()) {
            return;
        }
        // omezeni meritka na rozsah minScale..maxScale
        float scalePoint = editScale * scale;
        if (scalePoint < minScale) {
            editScale = minScale / scale;
        }
        scalePoint = editScale * scale;
        // With scale 3 and a pinch factor of 2, scalePoint 6 exceeds maxScale 4, so editScale
        // becomes 4/3 and scale ends at 4.
        if (scalePoint > maxScale) {
            editScale = maxScale / scale;
        }
        matrix.postScale(editScale, editScale, zoomCenterX, zoomCenterY);
        // The focus stays fixed on screen, so the corner's distance from it grows by editScale:
        // focus 500, translateX 100 and editScale 2 give translateX -300.
        float oldOffsetX = Math.abs(zoomCenterX - translateX);
        float oldOffsetY = Math.abs(zoomCenterY - translateY);
        float newOffsetX = oldOffsetX * editScale;
        float newOffsetY = oldOffsetY * editScale;
        translateX = zoomCenterX - newOffsetX;
        translateY = zoomCenterY - newOffsetY;
        scale *= editScale;
        clampTranslation();
        // Only a zoomed image blocks the pager's interception. The view must sit directly in a
        // ViewPagerFullScreenGallery, since getParentGallery returns null otherwise.
        getGalleryAccessor().getParentGallery().requestDisallowInterceptTouchEvent(isZoomed());
    }


    /**
     * A 540x540 bitmap in a 1080x1920 view gets factors 2 and about 3.56. That gives initScale 2,
     * a scaled size of 1080x1080 and translateY (1920-1080)/2 = 420. Before layout the view's size
     * is 0, so onMeasure redoes the fit.
     */
    private void fitToView(int width, int height) {
        imageWidth = getBitmapWidth();
        imageHeight = getBitmapHeight();

        // A zero image size, which getBitmapWidth gives for a missing bitmap before layout, keeps
        // the factor at 1 instead of dividing by zero.
        float scaleFactorW = imageWidth != 0 ? ((float) width) / imageWidth : 1;
        float scaleFactorH = imageHeight != 0 ? ((float) height) / imageHeight : 1;
        float initScale = Math.min(scaleFactorW, scaleFactorH);

        scaledWidth = imageWidth * initScale;
        scaledHeight = imageHeight * initScale;
        applyFitScale(width, height, initScale);
    }

    private void applyFitScale(int width, int height, float initScale) {
        matrix.setScale(initScale, initScale);
        setImageMatrix(matrix);
        scale = 1f;

        float diffX = width - imageWidth * initScale;
        float diffY = height - imageHeight * initScale;
        float translateX = diffX / 2;
        float translateY = diffY / 2;
        matrix.postTranslate(translateX, translateY);
        this.translateX = translateX;
        this.translateY = translateY;
    }


    /**
     * Upper limit for translateX. It is half the spare width when the image is narrower than the
     * view; otherwise it is 0, so the left edge cannot move right of the view's left.
     */
    private float horizontalMargin(float editX) {
        float visibleWidth = getWidth() - editX;
        if (visibleWidth <= 0f) {
            return 0f;
        }
        return (getWidth() - editX) / 2;

    }

    /**
     * Lower limit for translateY. For an image taller than the view it is the negative overflow,
     * so the bottom edge cannot rise above the view's bottom; height 1920 and image height 3840
     * give -1920..0. For a shorter image it equals verticalMargin, which pins the image centered.
     */
    private float minTranslateY(float editY) {
        float visibleHeight = getHeight() - editY;
        if (visibleHeight <= 0f) {
            return visibleHeight;
        }
        return (getHeight() - editY) / 2;
    }

    private float minTranslateX(float editX) {
        float visibleWidth = getWidth() - editX;
        if (visibleWidth <= 0f) {
            return visibleWidth;
        }
        return (getWidth() - editX) / 2;
    }

    private void initGestures() {
        setScaleType(ScaleType.MATRIX);
        scale = 1f;
        ScaleListener scaleListener = new ScaleListener();
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        GestureListener simpleOnGestureListener = new GestureListener();
        gestureDetector = new GestureDetector(getContext(), simpleOnGestureListener, null, true);
    }


    private boolean isZoomed() {
        return scale > minScale;
    }

    private void clampTranslation() {
        // Reads the real translation from the matrix (indices 2 and 5) rather than from the
        // fields, then moves the matrix by the difference so both agree.
        float values[] = new float[9];
        matrix.getValues(values);
        float translateX = values[2];
        float translateY = values[5];

        float newTranslateX = translateX;
        // An axis is forced to center only when the zoomed image fits along it; a larger image
        // keeps its offset.
        if (scaledWidth * scale <= getWidth()) {
            newTranslateX = (getWidth() - scaledWidth * scale) / 2;
        }
        float newTranslateY = translateY;
        if (scaledHeight * scale <= getHeight()) {
            newTranslateY = (getHeight() - scaledHeight * scale) / 2;
        }

        float editX = newTranslateX - values[2];
        float editY = newTranslateY - values[5];
        this.translateX = newTranslateX;
        this.translateY = newTranslateY;
        matrix.postTranslate(editX, editY);
    }

    private int getBitmapWidth() {
        return getCachedBitmap() != null && getCachedBitmap().isAvailable() ? getCachedBitmap().getBitmap().getWidth() : getWidth();
    }

    private int getBitmapHeight() {
        return getCachedBitmap() != null && getCachedBitmap().isAvailable() ? getCachedBitmap().getBitmap().getHeight() : getHeight();

    }


    /**
     * Each axis is clamped to minTranslate..margin. If the horizontal move reaches
     * horizontalMargin from below, or stays at or below minTranslateX, the horizontal part is
     * dropped and the vertical part still applies.
     */
    public void scrollBy(float editX, float editY) {
        float scaleWidth = scaledWidth * scale;
        float scaleHeight = scaledHeight * scale;
        float minTranslateX = minTranslateX(scaleWidth);
        float minTranslateY = minTranslateY(scaleHeight);
        float horizontalMargin = horizontalMargin(scaleWidth);
        float verticalMargin = verticalMargin(scaleHeight);
        // With a view width of 1080 and an image width of 2160, translateX ranges over -1080..0. A
        // drag of +50 at -20 would reach 0 and is dropped, while a drag of -30 moves it to -50.
        boolean rightSide = (translateX <= horizontalMargin && translateX + editX >= horizontalMargin);
        boolean leftSide = (translateX <= minTranslateX && translateX + editX <= minTranslateX);
        if (rightSide || leftSide) {
            editX = 0f;
        }
        if (translateX + editX > horizontalMargin) {
            editX = horizontalMargin - translateX;
        }
        if (translateX + editX < minTranslateX) {
            editX = minTranslateX - translateX;
        }
        if (translateY + editY > verticalMargin) {
            editY = verticalMargin - translateY;
        }
        if (translateY + editY < minTranslateY) {
            editY = minTranslateY - translateY;
        }
        // Fields and matrix move by the same clamped amounts, so they stay in step.
        translateX += editX;
        translateY += editY;
        matrix.postTranslate(editX, editY);
        invalidate();
    }


    public void animateZoom(final float targetScale, float zoomCenterX, float zoomCenterY, final int duration) {
        long startTime = System.currentTimeMillis();
        // Counts whole frames only: a duration of 200 with a frameDelay of 30 gives 6 frames, so
        // zooming from 1 to 4 steps by 0.5 per frame.
        int frameCount = duration / frameDelay;
        float delta = targetScale - scale;
        float scaleStep = delta / frameCount;
        // The first frame runs from the view's message queue, which requires the view to be
        // attached.
        getHandler().post(new ZoomAnimator(this, scaleStep, startTime, zoomCenterX, zoomCenterY, duration, targetScale));
    }

    public GalleryAccessor getGalleryAccessor() {
        if (accessor == null) {
            accessor = new GalleryAccessor();
        }
        return accessor;
    }

    public void release() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws through the zoom matrix and skips ImageView's drawing, so only the background
        // shows while the bitmap is missing or recycled.
        if (getCachedBitmap() != null && getCachedBitmap().isAvailable()) {
            Paint paint = new Paint();

            Bitmap b = getCachedBitmap().getBitmap();
            canvas.drawBitmap(b, matrix, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every measure refits the image and so discards any zoom or pan.
        fitToView(width, height);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Set before the detectors from the zoom state at the start of the event, and again after
        // them so that a zoom change in this event takes effect at once.
        getGalleryAccessor().getParentGallery().requestDisallowInterceptTouchEvent(isZoomed());
        scaleDetector.onTouchEvent(e);
        gestureDetector.onTouchEvent(e);
        getGalleryAccessor().getParentGallery().requestDisallowInterceptTouchEvent(isZoomed());
        return true;
    }

    @Override
    public void setImageCacheBitmap(CachedBitmap bitmap) {
        super.setImageCacheBitmap(bitmap);
        fitToView(getWidth(), getHeight());
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            zoomAt(scaleFactor, detector.getFocusX(), detector.getFocusY());
            invalidate();
            return true;
        }

    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Toggles zoom: at or below fit it animates to maxScale over 200 ms, otherwise back to
            // minScale.
            float target = minScale;
            if (scale <= 1f) {
                target = maxScale;
            }
            animateZoom(target, e.getX(), e.getY(), 200);
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling moves the image once by 0.2 times the velocity, with no decay; 2000 px/s
            // gives 400 px before scrollBy clamps it.
            float miX = 0.4f * velocityX / 2;
            float miY = 0.4f * velocityY / 2;
            scrollBy(miX, miY);
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the previous position minus the current one, so they are
            // negated to move the image with the finger.
            scrollBy(-distanceX, -distanceY);
            return true;
        }
    }

    public class GalleryAccessor {
        public ViewPagerFullScreenGallery getParentGallery() {
            return getParent() instanceof ViewPagerFullScreenGallery ? (ViewPagerFullScreenGallery) getParent() : null;

        }
    }
}
