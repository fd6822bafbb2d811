/*
 * Wraps one Place as a list row whose holder owns a PlaceItemViews. Binding hands the place to
 * those views, and image loading goes through the image section those views hold. The holder must
 * exist before applyStyle or loadImages runs, because both reach the views only through it. The
 * compact flag is passed on to the views when the holder is made.
 */
package eu.pelravex.vas.places.list;

import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.items.list.ImageSectionItem;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.places.list.model.Place;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageLoader;

public class PlaceItem extends BaseListItem<PlaceItem.PlaceItemViewHolder> {

	private boolean compact;

	public PlaceItem(Place place, boolean compact) {
		super(place);
		this.compact = compact;
	}

	public Place getPlace() {
		return (Place) super.getData();
	}

	@Override
	public void applyStyle(PlaceItemViewHolder holder, StyleNode style) {
		// The style node is not used here; the views get their styling once, in the holder's
		// initialize, and binding only passes them the place.
		holder.details.accept(getPlace());
	}

	@Override
	public void loadImages(ImageLoader imageLoader, PlaceItemViewHolder holder) {
		ImageSectionItem<Place> itemList = holder.getDetails().getItemList();
		// The image size of 120 is set before the bind call, so any image that is loaded uses it.
		itemList.setImageStyle(new ImageSize(120));
		itemList.bindImageIfShown(imageLoader);
	}

	@Override
	public BaseItemHolder createHolder(View view) {
		// The compact flag chosen when the item was created decides how the views, and their image
		// section, are built.
		return new PlaceItemViewHolder(getLayoutId(), view, new PlaceItemViews(view, compact));
	}

	@Override
	public String getTypeName() {
		return "ListItemPlace";
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.list_item_place;
	}

	@Override
	public Object getData() {
		return getPlace();
	}

	protected static class PlaceItemViewHolder extends BaseItemHolder {

		private PlaceItemViews details;

		public PlaceItemViewHolder(int layoutId, View view, PlaceItemViews details) {
			super(layoutId, view);
			this.details = details;
		}

		PlaceItemViews getDetails() {
			return details;
		}

		@Override
		public void initialize(StyleNode style) {
			super.initialize(style);
			// The base holder is initialized first, then the place views get the same style node.
			details.initialize(style);
		}

	}

}
