/*
 * Forwards filmstrip page selections from a ViewPager to the loader of the fullscreen activity's
 * pager cache adapter, and does nothing while the pager or the adapter is absent.
 */
package eu.pelravex.vas.gallery.fullscreen;

import android.support.v4.view.ViewPager;

/**
 * Tells the gallery's image provider which page the filmstrip selected.
 */
class FilmstripPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final FullscreenGalleryActivity activity;

	FilmstripPageChangeListener(FullscreenGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		if (activity.pager != null && activity.pager.getCacheAdapter() != null) {
			activity.pager.getCacheAdapter().getLoader().onPageSelected(position);
		}
	}
}
