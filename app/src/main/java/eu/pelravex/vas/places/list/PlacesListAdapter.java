/*
 * Presents pages of places as double-line rows and highlights the row of the place shown in
 * details. Each row item keeps its position and this adapter: on styling it tags its container
 * with the position and, when its place id equals the details provider's id, marks that container
 * active. A click marks the clicked row active and tells the navigator which place was chosen.
 * Layout, the no-places text and the paged loader belong to the wrapped AdapterListPresenter.
 */
package eu.pelravex.vas.places.list;

import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.list.items.DoubleLineItem;
import eu.pelravex.vas.list.items.LineItemModel;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.pagination.AdapterListPresenter;
import eu.pelravex.vas.list.pagination.PagedListPresenter;
import eu.pelravex.vas.list.pagination.PagedLoader;
import eu.pelravex.vas.places.details.PlaceIdProvider;
import eu.pelravex.vas.places.details.PlaceSelectionListener;
import eu.pelravex.vas.places.list.model.Place;
import eu.pelravex.vas.places.list.model.PlacesListContent;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.ui.navigation.ActiveViewListener;

public class PlacesListAdapter extends PagedListPresenter<PlacesListContent, Place> {

	private PlaceSelectionListener navigator;
	private ActiveViewListener selector;
	private PlaceIdProvider detailsActions;

	protected PlacesListAdapter(ImageCacheProvider imageCache, AppContext context,
			PagedLoader pagedLoader, PlaceSelectionListener navigator,
			ActiveViewListener selector,
			PlaceIdProvider detailsActions) {
		super(
				new AdapterListPresenter(
						LayoutIds.simple_list,
						imageCache, context,
						StringIds.places_no_places_available,
						pagedLoader));
		this.navigator = navigator;
		this.selector = selector;
		this.detailsActions = detailsActions;
	}

	/**
	 * The row holder and the click handler both look up this same container, so the position tag
	 * and the active marking always land on the same view.
	 */
	private static View findDoubleLineContainer(View parent) {
		return parent.findViewById(IdRes.double_line_container);
	}

	@Override
	protected BaseListItem createItem(Place data, int position) {
		return new PlaceRowItem(data, new LineItemModel(
				data.getName(),
				data.getDescriptionText(),
				data.getIdentifier()),
				position, PlacesListAdapter.this);
	}

	@Override
	public void onItemClick(View view, int position) {
		// The row is highlighted before the navigator is told, the same way applyStyle highlights
		// the row of the place already in details.
		selector.setActiveView(findDoubleLineContainer(view), position);
		Place place = itemAt(position);
		navigator.onPlaceSelected(place);
	}

	private static class PlaceRowItem extends DoubleLineItem<PlaceRowItem.PlaceRowViewHolder> {

		private int position;
		private PlacesListAdapter owner;

		public PlaceRowItem(Place data, LineItemModel owned, int position, PlacesListAdapter owner) {
			super(data, owned, "ListItemPlace");
			this.position = position;
			this.owner = owner;
		}

		@Override
		public void applyStyle(PlaceRowViewHolder holder, StyleNode style) {
			super.applyStyle(holder, style);
			// The tag is set on each bind, so a reused holder carries this row's position rather
			// than an earlier one.
			holder.container.setTag(IdRes.mdActiveViewPosition, position);

			// highlight the row of the place that is currently shown in details
			if (owner.detailsActions.getPlaceId() == getPlace().getId()) {
				owner.selector.setActiveView(holder.container, position);
			}
		}

		@Override
		public BaseItemHolder createHolder(View view) {
			return new PlaceRowViewHolder(getLayoutId(), view);
		}

		public Place getPlace() {
			return (Place) super.getData();
		}

		@Override
		public Object getData() {
			return getPlace();
		}

		protected static class PlaceRowViewHolder extends DoubleLineHolder {

			private View container;

			public PlaceRowViewHolder(int layoutId, View root) {
				super(layoutId, root);
				// The container is looked up once, when the holder is created, and reused on every
				// bind.
				container = findDoubleLineContainer(root);
			}

		}

	}

}
