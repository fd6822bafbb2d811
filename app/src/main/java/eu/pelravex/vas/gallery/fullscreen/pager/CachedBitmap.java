/*
 * Wraps a bitmap with a reference count and a pin flag. The bitmap is recycled only when no view
 * holds it, the cache has unpinned it, and acquire has been called at least once.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.graphics.Bitmap;

/**
 * wrapper zapouzdrujici bitmapu kterou odstranuje pamet
 */
public class CachedBitmap {
    private boolean pinned;
    private int refCount = 0;
    private boolean canRecycle = true;

    private Bitmap bitmap;

    public CachedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isAvailable() {
        return bitmap != null && !bitmap.isRecycled();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The first acquire clears canRecycle for good, and both tryRecycle and recycleBitmap require
     * that, so a bitmap that was never acquired is never recycled here.
     */
    public void acquire() {
        canRecycle = false;
        refCount++;
    }

    public void release() {
        refCount--;
    }

    public boolean tryRecycle() {
        if (refCount == 0 && !pinned && !canRecycle) {
            recycleBitmap();
            return true;
        }
        return false;
    }

    /**
     * Recycle the bitmap to reclaim memory. Should be done carefully.
     */
    public void recycleBitmap() {
        if (isAvailable() && !canRecycle) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
