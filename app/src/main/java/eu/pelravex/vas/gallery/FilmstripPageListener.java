/*
 * Forwards page changes from the fullscreen pager to GalleryWithFilmstrip.selectPage, which
 * highlights the matching thumb and notifies its page listener.
 */
package eu.pelravex.vas.gallery;

import android.support.v4.view.ViewPager;

class FilmstripPageListener extends ViewPager.SimpleOnPageChangeListener {
	final GalleryWithFilmstrip filmstrip;
	
	FilmstripPageListener(GalleryWithFilmstrip owner) {
		this.filmstrip = owner;
	}

	@Override
	public void onPageSelected(int position) {
		filmstrip.selectPage(position);
	}
}
