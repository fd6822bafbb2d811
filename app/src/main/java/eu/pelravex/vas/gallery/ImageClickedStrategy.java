/*
 * Pluggable reaction to an image click or a bar tap in GallerysBars.
 */
package eu.pelravex.vas.gallery;

import android.view.View;
import android.widget.AdapterView;

public interface ImageClickedStrategy {
	void onImageClicked(GallerysBars galleryWrapper, AdapterView<?> parent, View view, int position, long id);
}
