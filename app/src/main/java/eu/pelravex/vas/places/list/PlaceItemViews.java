/*
 * Builds the per-row views for a place: a rating text view for the value and an image section for
 * the secondary content. It keeps the image section so PlaceItem can set its size and load images
 * into it.
 */
package eu.pelravex.vas.places.list;

import android.view.View;

import eu.pelravex.vas.items.RatingItemView;
import eu.pelravex.vas.items.RatingTextItemView;
import eu.pelravex.vas.items.list.ImageSectionItem;
import eu.pelravex.vas.places.PlaceItemsBase;
import eu.pelravex.vas.places.list.model.Place;
import eu.pelravex.vas.ui.Binder;

public class PlaceItemViews extends PlaceItemsBase<Place> {

	private ImageSectionItem<Place> itemList;
	private boolean compact;

	public PlaceItemViews(View view, boolean compact) {
		super(view);
		this.compact = compact;
	}

	public ImageSectionItem<Place> getItemList() {
		return itemList;
	}

	@Override
	protected Binder<Place> createValueView(View parent) {
		return new RatingTextItemView<Place>(parent, RatingItemView.RATING_RES);
	}

	@Override
	protected Binder<Place> createSecondaryView(View view) {
		// itemList stays null until this method runs, so getItemList returns null before the
		// secondary view has been created.
		itemList = new ImageSectionItem<Place>(view, compact);
		return itemList;
	}

}
