/*
 * Click handler for the show-thumbnails button; it toggles the strip in GallerysBars.
 */
package eu.pelravex.vas.gallery;

import android.view.View;

class BarsClickListener implements View.OnClickListener {
	final GallerysBars bars;
	
	BarsClickListener(GallerysBars gallerysBars) {
		this.bars = gallerysBars;
	}

	@Override
	public void onClick(View v) {
		bars.toggleThumbs();
	}
}
