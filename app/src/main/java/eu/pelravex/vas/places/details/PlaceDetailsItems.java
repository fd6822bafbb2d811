/*
 * Builds the row views for a place on the details screen. On top of the binders from
 * PlaceItemsBase, including its status icon, it adds a rating text binder, a rating value view and
 * a secondary image fetched through the supplied ImageLoader.
 */
package eu.pelravex.vas.places.details;

import android.view.View;

import eu.pelravex.vas.R;
import eu.pelravex.vas.items.RatingItemView;
import eu.pelravex.vas.items.RatingTextItemView;
import eu.pelravex.vas.items.SourcedImageItemView;
import eu.pelravex.vas.places.PlaceItemsBase;
import eu.pelravex.vas.places.details.model.PlaceDetails.Place;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.List;

public class PlaceDetailsItems extends PlaceItemsBase<Place> {
	/**
	 * Kept for createSecondaryView, which hands it to the image binder.
	 */
	private ImageLoader imageLoader;

	public PlaceDetailsItems(View container, ImageLoader imageLoader) {
		super(container);
		this.imageLoader = imageLoader;
	}

	@Override
	protected void collectBinders(List<Binder<? super Place>> list, View container) {
		super.collectBinders(list, container);
		// The rating text binder is added after the base and status binders.
		list.add(new RatingTextItemView(container));
	}

	@Override
	protected Binder<Place> createValueView(View container) {
		return new RatingItemView<Place>(container, 8);
	}

	@Override
	protected Binder<Place> createSecondaryView(View container) {
		SourcedImageItemView<Place> imageView = new SourcedImageItemView<Place>(container, imageLoader);
		// The dimension is cast to int, so a fractional value is truncated toward zero: 48.7
		// becomes a 48 pixel image size.
		imageView
				.setImageStyle(ImageSize.ofPixels((int) ResourceUtils.getDimension(R.dimen.place_details_icon_width)));
		return imageView;
	}
}
