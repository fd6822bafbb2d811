/*
 * Image item view that binds its image through the loader only when images are enabled.
 */
package eu.pelravex.vas.items.list;

import android.view.View;

import eu.pelravex.vas.items.Identifiable;
import eu.pelravex.vas.items.ImageItemView;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.ui.widget.DynamicImageView;

public class ImageSectionItem<ID extends Identifiable> extends ImageItemView<ID> {

	public ImageSectionItem(View root, boolean showImages) {
		super(root);
		this.showImages = showImages;
	}

	private boolean showImages;

	public void bindImageIfShown(ImageLoader loader) {
		// With images off, an existing bound view is set to GONE so it takes no layout space; a
		// null bound view is left alone.
		if (showImages) {
			bindImage(loader);
		} else if (getBoundView() != null) {
			getBoundView().setVisibility(View.GONE);
		}
	}

}
