/*
 * Image view that shows a CachedBitmap while its bitmap is usable and the empty-image drawable
 * otherwise. setImageCacheBitmap takes a reference on the bitmap. onDraw checks availability again
 * on every draw, so a recycled bitmap falls back to the empty image. reset drops the reference and
 * offers the bitmap for recycling.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import eu.pelravex.vas.R;

/**
 * Obrázek zobrazující bitmapu z cache, jinak prázdný obrázek.
 */
public class CacheImageView extends ImageView {
    private CachedBitmap cachedBitmap;

    private Drawable currentDrawable;

    public CacheImageView(Context context) {
        super(context);
    }

    public CacheImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CacheImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Drawable getEmptyDrawable() {
        return getContext().getResources().getDrawable(R.drawable.empty_image);
    }

    /**
     * Uvede komponentu do výchozího stavu, uvolní bitmapu z cache a naplní komponentu prázdným obrázkem
     */
    public void reset() {
        currentDrawable = getEmptyDrawable();
        setImageDrawable(currentDrawable);
        // release comes before tryRecycle so that, when this view held the last reference and
        // nothing pins the bitmap, it can be recycled at once.
        if (cachedBitmap != null) {
            cachedBitmap.release();
            cachedBitmap.tryRecycle();
        }
        invalidate();
    }

    public CachedBitmap getCachedBitmap() {
        return cachedBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Resources resources = getContext().getResources();
        // Because the drawable is rebuilt on each draw, a bitmap recycled elsewhere after it was
        // set is never drawn; the empty image shows instead.
        currentDrawable = cachedBitmap != null && cachedBitmap.isAvailable() ? new BitmapDrawable(resources, cachedBitmap.getBitmap())
                : resources.getDrawable(R.drawable.empty_image);
        setImageDrawable(currentDrawable);
        super.onDraw(canvas);
    }

    /**
     * Metoda nastaví komponentě prázdný drawable podle resource id
     *
     * @param e resource id
     */
    public void setEmptyBitmapResource(int e) {
        currentDrawable = getContext().getResources().getDrawable(e);
        invalidate();
    }

    /**
     * Metoda naplní komponentu bitmapou z cache, pokud je dostupná, jinak prázdným obrázkem
     */
    public void setImageCacheBitmap(CachedBitmap bitmap) {
        // An unusable bitmap leaves the field as it was and takes no reference. Callers must
        // invalidate afterwards, since this method does not.
        if (bitmap != null && bitmap.isAvailable()) {
            this.cachedBitmap = bitmap;
            bitmap.acquire();
            currentDrawable = new BitmapDrawable(getContext().getResources(), bitmap.getBitmap());
        } else {
            currentDrawable = getContext().getResources().getDrawable(R.drawable.empty_image);
        }
    }
}
