/*
 * Supplies full-screen pager pages, one CacheImageView per position, kept in a map so that a page
 * whose bitmap is still usable is reused rather than rebuilt. A new page shows the empty image and
 * enqueues a load request sized by the provider's pager cache. When the provider calls
 * onImageLoaded, the cache's CachedBitmap goes into the page. destroyItem resets the page, which
 * releases its bitmap, so instantiateView must acquire the bitmap again when the page comes back.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import eu.pelravex.vas.R;
import eu.pelravex.vas.gallery.images.ImageProvider;
import eu.pelravex.vas.gallery.images.ImageReceiver;
import eu.pelravex.vas.gallery.images.ImageRequest;

/**
 * Adapter pro ViewPagerFullScreenGallery, ktery nacita obrazky s vyuzitim cache
 */
public class CacheImageAdapter extends PagerAdapter implements ImageReceiver {
    private ImageProvider loader;
    /**
     * Keyed by page position; when a page is rebuilt its entry is overwritten, and no entry is
     * ever removed.
     */
    private Map<Integer, CacheImageView> views;

    public CacheImageAdapter(ImageProvider loader) {
        this.loader = loader;
        views = new HashMap<Integer, CacheImageView>();
    }

    /**
     * metoda vytvoří nebo znovu použije view a přidá ho do kontejneru
     */
    public View instantiateView(ViewGroup viewGroup, int position) {
        CacheImageView view = views.get(position);
        if (view == null || view.getCachedBitmap() == null || !view.getCachedBitmap().isAvailable()) {
            Context context = viewGroup.getContext();
            view = createView(context, position);
            // The view is stored before the request is enqueued, so onImageLoaded finds it for
            // this position whenever the provider calls back.
            views.put(position, view);
            view.setEmptyBitmapResource(R.drawable.empty_image);
            loader.enqueue(new ImageRequest(position, this, loader.getPagerCache().getMaxDimension(), loader.getPagerCache().getLimitDimension(), 0));
        } else {
            // A reused view acquires its bitmap again, as destroyItem's reset released it.
            view.setImageCacheBitmap(view.getCachedBitmap());
        }
        viewGroup.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    public ImageProvider getLoader() {
        return loader;
    }

    protected CacheImageView createView(Context context, int position) {
        return new CacheImageView(context);
    }

    @Override
    public void onImageLoaded(int index, Bitmap bitmap) {
        CacheImageView imageView = views.get(index);
        // The cache's own CachedBitmap is preferred so that the page shares the object whose
        // reference count and pin the cache manages. The raw bitmap is wrapped only when the cache
        // has no entry.
        imageView.setImageCacheBitmap(loader.getPagerCache().get(index) != null ? loader.getPagerCache().get(index) : new CachedBitmap(bitmap));
        imageView.invalidate();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof CacheImageView) {
            ((CacheImageView) object).reset();
            loader.onPageSelected(position);
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return loader.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateView(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }
}
