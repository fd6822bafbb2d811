/*
 * LRU cache of drawables, bounded by an estimated byte size. It loads a missing entry itself
 * through DrawableUtils with the VasContext instance.
 */
package eu.pelravex.vas.staticcontent.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v4.util.LruCache;

import eu.pelravex.android.utils.DrawableUtils;
import eu.pelravex.vas.system.VasContext;

public class DrawableLruCache extends LruCache<String, Drawable> {

    public DrawableLruCache() {
        // The maximum is in sizeOf units: 8 * 1024 * 1024 = 8388608 bytes.
        super(8 * 1024 * 1024);
    }

    @Override
    protected Drawable create(String key) {
        // LruCache.get calls this on a miss; a null return leaves the key absent.
        return loadFallback(key);
    }

    private Drawable loadFallback(String key) {
        return DrawableUtils.loadDrawable(key, VasContext.getInstance());
    }

    @Override
    protected int sizeOf(String key, Drawable drawable) {
        // Any drawable other than a BitmapDrawable or NinePatchDrawable counts as 0, so it never
        // pushes other entries out.
        int size = 0;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Row bytes times height gives the pixel memory, e.g. 100 rows of 400 bytes = 40000.
            size = bitmap.getRowBytes() * bitmap.getHeight();
        } else if (drawable instanceof NinePatchDrawable) {
            NinePatchDrawable npd = (NinePatchDrawable) drawable;
            // Estimated as intrinsic height squared times 32, e.g. height 10 gives 10 * 10 * 32 =
            // 3200.
            size = npd.getIntrinsicHeight() * npd.getIntrinsicHeight() * 32;
        }
        return size;
    }
}
