package eu.pelravex.vas.gallery.fullscreen.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * obojsmerna galerie s moznosti fullscreenu
 */
public class ViewPagerFullScreenGallery extends ViewPager {
    public ViewPagerFullScreenGallery(Context context) {
        super(context);
    }

    public ViewPagerFullScreenGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * vrátí adapter pro daný vasviewpager
     *
     * @return CacheImageAdapter adapter pro view pager
     */
    public CacheImageAdapter getCacheAdapter() {
        // Returns null when no adapter is set. setAdapter admits only CacheImageAdapter, so the
        // cast holds.
        return (CacheImageAdapter) super.getAdapter();
    }

    @Override
    public PagerAdapter getAdapter() {
        return getCacheAdapter();
    }

    /**
     * nastaví adapter
     *
     * @param adapter adapter, musí být instancí CacheImageAdapter
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Null also fails instanceof, so passing null throws as well and the adapter cannot be
        // cleared.
        if (!(adapter instanceof CacheImageAdapter))
            throw new ClassCastException("Wrong adapter class. Adapter must be instance of CacheImageAdapter");
        super.setAdapter(adapter);
    }
}
