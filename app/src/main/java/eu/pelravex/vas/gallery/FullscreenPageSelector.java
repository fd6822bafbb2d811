/*
 * Thumb click handler that smoothly scrolls the fullscreen pager of its GalleryWithFilmstrip to
 * the clicked thumb's position.
 */
package eu.pelravex.vas.gallery;

import eu.pelravex.vas.gallery.fullscreen.pager.BaseGalleryAdapter;

class FullscreenPageSelector implements BaseGalleryAdapter.ItemListener {
	final GalleryWithFilmstrip owner;

	FullscreenPageSelector(GalleryWithFilmstrip owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(BaseGalleryAdapter adapter, int position) {
		owner.fullscreenGallery.setCurrentItem(position, true);
	}
}
