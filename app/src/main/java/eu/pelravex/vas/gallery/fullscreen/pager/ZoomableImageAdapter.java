/*
 * Pager adapter whose pages are zoomable images, built by overriding createView. After each pager
 * update it calls release on the outer two of three children, or on the second of two.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.content.Context;
import android.view.ViewGroup;

import eu.pelravex.vas.gallery.images.ImageProvider;

/**
 * Adapter pro galerky posunovatelne obrazky
 */
public class ZoomableImageAdapter extends CacheImageAdapter {
    public ZoomableImageAdapter(ImageProvider loader) {
        super(loader);
    }

    @Override
    protected CacheImageView createView(Context context, int position) {
        return createZoomableView(context, position);
    }

    protected ZoomableCacheImage createZoomableView(Context context, int position) {
        return new ZoomableCacheImage(context);

    }


    @Override
    public void finishUpdate(ViewGroup container) {
        int count = container.getChildCount();
        // The casts rely on every child being a page built by createView.
        if (count == 3) {
            ((ZoomableCacheImage) container.getChildAt(0)).release();
            ((ZoomableCacheImage) container.getChildAt(2)).release();
        } else if (count == 2) {
            ((ZoomableCacheImage) container.getChildAt(1)).release();
        }
    }

}
