package eu.pelravex.vas.gallery.fullscreen.pager;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Cache pro view pager fullscreen gallerie.
 */
public class BitmapLruCache extends LruCache<Integer, CachedBitmap> {
    /**
     * Both dimensions are set to the same value.
     */
    private int maxDimension;
    private int limitDimension;

    /**
     * Creates a new LRU cache.
     *
     * @param maxSize The maximum sum of the sizes of the CachedBitmaps
     *                in the cache (in bytes).
     */
    private BitmapLruCache(int maxSize, int limitedDimension) {
        super(maxSize);
        this.maxDimension = limitedDimension;
        this.limitDimension = this.maxDimension;
    }

    /**
     * Create instance of cache
     *
     * @param context context used to query memory class and display size
     * @return Cache
     */
    public static BitmapLruCache create(Context context) {
        ActivityManager manager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        int memoryClass = manager.getMemoryClass();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int h = outMetrics.heightPixels;
        int w = outMetrics.widthPixels;

        // One eighth of the app memory class, in bytes. Example: 64 MB gives 8388608. sqrt(bytes /
        // 4) is the side of a square 4-byte-per-pixel bitmap filling the whole cache, here 1448.
        // It is capped at the shorter screen side, e.g. 720.
        double cacheByte = (memoryClass * 1024 * 1024) / 8.0;
        double imageDim = Math.min((int) Math.sqrt(cacheByte / 4), Math.min(w, h));
        return new BitmapLruCache((int) cacheByte, (int) imageDim);
    }

    public int getMaxDimension() {
        return maxDimension;
    }

    @Override
    protected int sizeOf(Integer key, CachedBitmap value) {
        // Bytes used by the bitmap. Missing or recycled entries fall back to LruCache's default
        // size of 1.
        if (value.isAvailable()) {
            Bitmap bitmap = value.getBitmap();
            return bitmap.getRowBytes() * bitmap.getHeight();

        }
        return super.sizeOf(key, value);
    }

    /**
     * Remove a value from the cache.
     *
     * @param position position of the image
     */
    public void evict(int position) {
        // get also moves the entry to most recently used. remove calls entryRemoved, which unpins
        // and tries to recycle as well.
        CachedBitmap evicted = get(Integer.valueOf(position));
        if (evicted != null) {
            get(position).setPinned(false);
            remove(position);
            evicted.tryRecycle();
        }
    }

    @Override
    protected void entryRemoved(boolean evicted, Integer key, CachedBitmap oldValue, CachedBitmap newValue) {
        // Called on eviction, on remove and on replacement by put. Unpinning lets tryRecycle free
        // the bitmap once no view holds it.
        oldValue.setPinned(false);
        oldValue.tryRecycle();
    }

    public int getLimitDimension() {
        return limitDimension;
    }

    public void putBitmap(Integer key, CachedBitmap value) {
        // Check and put are not interleaved with another putBitmap. An existing available entry is
        // kept, and the rejected value stays unpinned.
        synchronized (this) {
            CachedBitmap old = get(key);
            if (old == null || !old.isAvailable()) {
                put(key, value);
                // put may already have evicted other entries before this value is pinned.
                value.setPinned(true);
            }
        }
    }
}
