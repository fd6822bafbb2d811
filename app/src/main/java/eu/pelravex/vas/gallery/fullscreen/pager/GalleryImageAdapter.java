/*
 * Builds thumbnail views for the scrolling strip, one CacheImageView per position held in a
 * SparseArray. Each view shows the empty image until the provider delivers a bitmap of size by
 * size pixels. Clicks are routed through ItemClickListener to the base class's listener.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;

import eu.pelravex.vas.R;
import eu.pelravex.vas.gallery.images.ImageProvider;
import eu.pelravex.vas.gallery.images.ImageRequest;

/**
 * Adapter pro galerie s moznosti scrollovani miniatur obrazku s vyuzitim LRUCache pro drzeni jiz nactenych obrazku.
 */
public class GalleryImageAdapter extends BaseGalleryAdapter {
    private SparseArray<CacheImageView> views;
    private final int size;

    public GalleryImageAdapter(Context context, ImageProvider loader, int size) {
        super(context, loader);
        views = new SparseArray<CacheImageView>();
        this.size = size;
    }

    @Override
    public View getView(int position, Context context) {
        CacheImageView view = views.get(position);
        // A cached view is reused only while its bitmap is usable. Otherwise a new view is built
        // and stored before the load request, so onImageLoaded finds it.
        if (view == null || view.getCachedBitmap() == null || !view.getCachedBitmap().isAvailable()) {
            view = new CacheImageView(context);
            view.setEmptyBitmapResource(R.drawable.empty_image);
            view.setOnClickListener(new ItemClickListener(this, position));
            view.setBackgroundColor(Color.WHITE);
            views.put(position, view);
            getLoader().enqueue(new ImageRequest(position, this, size, size, 0));
        }
        return view;
    }

    @Override
    public void onImageLoaded(int index, Bitmap bitmap) {
        CacheImageView imageView = views.get(index);
        BitmapLruCache pagerCache = getLoader().getPagerCache();
        // The pager cache's entry is preferred so that the thumbnail and the full-screen page
        // share one counted CachedBitmap.
        imageView.setImageCacheBitmap(pagerCache.get(index) != null ? pagerCache.get(index) : new CachedBitmap(bitmap));
        imageView.invalidate();
    }

}
