/*
 * Selects the clicked thumb's position in the owning GallerysBars main gallery, jumping there
 * without animation.
 */
package eu.pelravex.vas.gallery;

import android.view.View;
import android.widget.AdapterView;

class ThumbClickListener implements AdapterView.OnItemClickListener {
	final GallerysBars bars;

	ThumbClickListener(GallerysBars bars) {
		this.bars = bars;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		bars.gallery.setSelection(position, false);
	}
}
