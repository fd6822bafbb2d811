/*
 * Loads pages of places and reports a loading, content or empty state to a PlacesListView. load
 * shows loading and requests a page with the last result and the params; the loader calls back
 * through accept, which stores the result, updates the page controller and the adapter, then
 * chooses empty or content. createAdapter must be called before the first result arrives, because
 * onLoaded writes to the adapter.
 */
package eu.pelravex.vas.places.list;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.items.list.ItemsListParams;
import eu.pelravex.vas.list.pagination.PageController;
import eu.pelravex.vas.list.pagination.PageRequest;
import eu.pelravex.vas.places.details.PlaceIdProvider;
import eu.pelravex.vas.places.details.PlaceSelectionListener;
import eu.pelravex.vas.places.list.model.PlacesListContent;
import eu.pelravex.vas.places.list.model.PlacesListResult;
import eu.pelravex.vas.ui.navigation.ActiveViewListener;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.android.utils.collection.CollectionUtils;

public class PlacesListPresenter implements Consumer {

	private final Requester<? extends PlacesListResult, ? super PageRequest<PlacesListResult, ItemsListParams>> loader;

	private PageController pager;
	private PlacesListAdapter adapter;
	private PlacesListResult lastResult;
	private PlacesListView view;

	/**
	 * The params object is never replaced, so every request carries the same default params.
	 */
	private ItemsListParams params = new ItemsListParams();

	public PlacesListPresenter(PlacesListView view, Requester<? extends PlacesListResult, ? super PageRequest<PlacesListResult, ItemsListParams>> loader, PageController pager) {
		this.view = view;
		this.loader = loader;
		this.pager = pager;
	}

	public PlacesListAdapter createAdapter(ActiveViewListener selector,
			PlaceSelectionListener navigator,
			PlaceIdProvider detailsActions,
			AppContext context,
			ImageCacheProvider imageCache) {

		adapter = new PlacesListAdapter(imageCache, context, pager, navigator, selector, detailsActions);

		return adapter;
	}

	public void load() {
		view.showLoading();
		// On the first call lastResult is still null, so the first request has no previous page;
		// later requests carry the latest result.
		loader.request(this, new PageRequest<PlacesListResult, ItemsListParams>(lastResult, params));
	}

	public void onLoaded(PlacesListResult data) {
		lastResult = data;
		PlacesListContent content = data.getPrimaryResult();
		// The pager is also the adapter's paged loader, so its page info is updated before the
		// adapter receives the new content.
		pager.setPageInfo(content);
		adapter.accept(content);
		// Empty or content is decided from this result's data list alone.
		if (CollectionUtils.isEmpty(content.getData())) {
			view.showEmpty();
		} else {
			view.showContent();
		}
	}

	public interface PlacesListView {

		void showLoading();

		void showContent();

		void showEmpty();

	}

	@Override
	public void accept(Object object) {
		// The cast is unchecked, so the loader must deliver a PlacesListResult.
		onLoaded((PlacesListResult) object);
	}

}
