/*
 * One frame of an animated zoom. It reposts itself to the view's queue until the duration has
 * elapsed, then snaps to the exact target scale.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.os.SystemClock;

import eu.pelravex.android.utils.FloatUtils;

class ZoomAnimator implements Runnable {
    final ZoomableCacheImage image;
    final float scaleStep;
    final long startTime;
    final float zoomCenterX;
    final float zoomCenterY;
    final int duration;
    final float targetScale;

    ZoomAnimator(ZoomableCacheImage image, float scaleStep, long startTime, float zoomCenterX, float zoomCenterY, int duration, float targetScale) {
        this.image = image;
        this.scaleStep = scaleStep;
        this.startTime = startTime;
        this.zoomCenterX = zoomCenterX;
        this.zoomCenterY = zoomCenterY;
        this.duration = duration;
        this.targetScale = targetScale;
    }

    @Override
    public void run() {
        // Sleeping frameDelay milliseconds paces the frames; this runs on the thread of the view's
        // handler.
        SystemClock.sleep(image.frameDelay);

        float newScale = image.scale + scaleStep;
        // zoomAt takes a factor relative to the current scale: with scale 1 and a step of 0.5,
        // newScale 1.5 gives a factor of 1.5.
        float newScaleScaled = newScale / image.scale;
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - startTime;
        image.zoomAt(newScaleScaled, zoomCenterX, zoomCenterY);
        image.postInvalidate();

        if ((elapsedTime < duration) && (image.scale >= image.minScale) && (image.scale <= image.maxScale)) {
            image.post(this);
        } else {
            // Float steps rarely land exactly on the target, so the last frame corrects the
            // remainder.
            if (!FloatUtils.floatEquals(image.scale, targetScale)) {
                image.zoomAt(targetScale / image.scale, zoomCenterX, zoomCenterY);
            }
        }
    }
}
