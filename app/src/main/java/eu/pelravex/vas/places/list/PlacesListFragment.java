/*
 * Shows places and their categories in an items list. createLoader supplies a PlacesListPager,
 * each loaded result is split into content and list info, and populateItems hands both, with the
 * level's image flags, to the builder. Clicking a place opens its details window only when the
 * place has a section id. Rows are converted by a PlaceItemFactory labeled with the places count
 * phrase.
 */
package eu.pelravex.vas.places.list;

import java.util.List;

import eu.pelravex.operations.Requester;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.items.list.ItemsListFragment;
import eu.pelravex.vas.items.list.ItemsListParams;
import eu.pelravex.vas.items.list.ListItemsBuilder;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.pagination.PageRequest;
import eu.pelravex.vas.model.objects.AbsItemsListInfo;
import eu.pelravex.vas.places.details.PlaceDetailsActivity;
import eu.pelravex.vas.places.list.model.Place;
import eu.pelravex.vas.places.list.model.PlacesListContent;
import eu.pelravex.vas.places.list.model.PlacesListInfo;
import eu.pelravex.vas.places.list.model.PlacesListResult;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.VasWindows;

public class PlacesListFragment extends ItemsListFragment<Place, ItemsListParams, PlacesListResult> {

	private PlacesListContent content;
	private PlacesListInfo info;

	public static PlacesListFragment createRefreshTask() {
		return new PlacesListFragment();
	}

	@Override
	protected void onDataLoaded(PlacesListResult data) {
		// populateItems reads both content and info, so both must be set before updateWith.
		// They must not be read before the first load.
		content = data.getPrimaryResult();
		info = data.getPlacesListInfo();
		updateWith(content);
	}

	@Override
	protected void onItemClicked(Object data) {
		if (data instanceof Place) {
			Place place = (Place) data;
			// A place without a section id is ignored, because the details extras need both the
			// place id and the section id as a long.
			if (place.getBoxedSectionId() != null) {
				getBaseActivity().getWindowCaller()
						.builderWithAction(VasWindows.Activities.PLACE_DETAILS, PlaceDetailsActivity.createExtrasWriter(place.getId(), place.getBoxedSectionId().longValue()))
						.prepare().chooseDefault().call();
			}
		}
	}

	@Override
	protected void populateItems(List<BaseListItem> list, ListItemsBuilder<Place> itemsBuilder) {
		// The level info's image flags go to the builder: one for the category rows, one for the place rows.
		AbsItemsListInfo.LevelInfo levelInfo = info.getLevelInfo();
		itemsBuilder.addItems(list, content.getCategories(), content.getItems(), levelInfo.isShowCategoryImages(), levelInfo.isShowItemImages());
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.PLACES_LIST.getWindowName();
	}

	@Override
	protected Requester<? extends PlacesListResult, ? super PageRequest<PlacesListResult, ItemsListParams>> createLoader() {
		// The fragment itself is passed as the page spec; the pager gets the presenter's loader
		// for PlacesListResult and the fragment helper as its context provider.
		return new PlacesListPager(getPresenter().getLoader(PlacesListResult.class), getFragmentHelper(), this);
	}

	@Override
	protected ItemConverter<Place> fillAdapter() {
		// The count phrase is resolved once, when the factory is created, and reused for every
		// subtitle.
		return new PlaceItemFactory(ResourceUtils.getPhrase(StringIds.places_count, getAppContext(), getContext()));
	}

	@Override
	protected int getTitleResId() {
		return StringIds.places_place_not_found;
	}

	@Override
	protected ItemsListParams createParams() {
		// Each call returns fresh default params with nothing set.
		return new ItemsListParams();
	}

}
