/*
 * Base for thumbnail strip adapters. It holds the image provider and a click listener, and reports
 * the provider's item count. Subclasses forward a thumbnail click, with its position, to the
 * listener.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.content.Context;

import eu.pelravex.vas.gallery.HorizontalScrollGallery;
import eu.pelravex.vas.gallery.images.ImageProvider;
import eu.pelravex.vas.gallery.images.ImageReceiver;

/**
 * Base adapter for the thumbnail gallery, implementing ThumbAdapter
 */
public abstract class BaseGalleryAdapter implements HorizontalScrollGallery.ThumbAdapter, ImageReceiver {
    private Context context;
    private ImageProvider loader;
    private ItemListener listener;

    public BaseGalleryAdapter(Context context, ImageProvider loader) {
        this.context = context;
        this.loader = loader;
    }

    @Override
    public int getCount() {
        // Without a provider the strip shows no items, so a null loader yields 0 rather than
        // failing.
        return loader != null ? loader.getCount() : 0;
    }


    /**
     * setListener must have been called before any click, because the listener is used without a
     * null check.
     */
    protected void notifyItemClick(int position) {
        listener.onItemClick(this, position);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public ImageProvider getLoader() {
        return loader;
    }

    /**
     * Listener for item clicks
     */
    public interface ItemListener {
        void onItemClick(BaseGalleryAdapter adapter, int position);
    }
}
