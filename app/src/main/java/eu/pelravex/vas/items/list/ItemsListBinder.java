/*
 * Wires the sort, search, filter and geolocation controls of one items list to a shared params
 * provider and reloader. Each controller is paired with its menu item in a single
 * ConditionalMenuContributor. bind creates the sort and search handlers, so it must run before
 * applyFilter or updateItems, which dereference them. updateItems then hands each new list info to
 * the sort controller and to the registry.
 */
package eu.pelravex.vas.items.list;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.BaseScreen;
import eu.pelravex.vas.base.location.NetworkLocationProvider;
import eu.pelravex.vas.filters.FilterMenuItem;
import eu.pelravex.vas.filters.FilterResultHandler;
import eu.pelravex.vas.filters.GeoMenuItem;
import eu.pelravex.vas.model.objects.AbsListInfo;
import eu.pelravex.vas.search.SearchItemList;
import eu.pelravex.vas.search.SearchMenuItemHandler;
import eu.pelravex.vas.sort.SortMenuClickListener;
import eu.pelravex.vas.sort.SortModeDialog;
import eu.pelravex.vas.windows.launch.WindowStarter;

/**
 * Present items list with sort, filters, geolocation and simple text search
 * 
 */
public class ItemsListBinder {
	/**
	 * Assigned in bindDialogHandlers during bind; it stays null until then.
	 */
	private SortModeController reloadHandler;
	private ListReloader reloader;
	/** currently the presenter which holds list params */
	private ParamsProvider paramsProvider;
	/**
	 * Assigned in bindSearchHandlers during bind; applyFilter calls it directly.
	 */
	private SearchItemList searchHandler;
	/** MenuItem for searching */
	private SearchMenuItemHandler menuItemHandler;
	/**
	 * Created once in the constructor; every bind step adds one controller and menu-item pair to
	 * it.
	 */
	private final ConditionalMenuContributor registry;

	public ItemsListBinder(ListReloader reloader, ParamsProvider paramsProvider) {
		this.reloader = reloader;
		this.paramsProvider = paramsProvider;
		this.registry = new ConditionalMenuContributor();
	}

	private void bindLifecycleHandlers(ConditionalMenuContributor registry, Context context, Source<LifecycleEvent> lifecycleSource,
			StateRegistry stateRegistry) {
		// The handler writes location fixes into the shared params through the reloader path. It
		// is both the provider's callback and the registry's condition for the geo menu item.
		LocationListHandler locationHandler = new LocationListHandler(paramsProvider, reloader);
		NetworkLocationProvider locationProvider = new NetworkLocationProvider(context, lifecycleSource, stateRegistry);
		locationProvider.setCallback(locationHandler);
		registry.addConditionalItem(locationHandler, new GeoMenuItem(locationProvider));
	}

	private void bindDialogHandlers(ConditionalMenuContributor registry, DialogManager dialogHost) {
		reloadHandler = new SortModeController(paramsProvider, reloader);
		// The same SortModeController is given to the dialog and to the menu listener, and it is
		// also registered as the menu item's condition.
		SortMenuClickListener sortMenuItem = new SortMenuClickListener(new SortModeDialog(dialogHost, reloadHandler), reloadHandler);
		registry.addConditionalItem(reloadHandler, sortMenuItem);
	}

	private void bindSearchHandlers(ConditionalMenuContributor registry, AppContext appContext, Context pageContext,
			final WindowStarter windowStarter, StateRegistry stateRegistry, View.OnClickListener onBonusCardApplyListener) {
		searchHandler = new SearchItemList(paramsProvider, reloader, appContext);
		// The bonus card listener is passed on only when it is non-null and the settings report
		// search enabled. For example, a non-null listener with search disabled results in null.
		boolean bonusCardEnabled = onBonusCardApplyListener != null && appContext.getSettings().isSearchEnabled();
		menuItemHandler = new SearchMenuItemHandler(searchHandler, pageContext, windowStarter, stateRegistry, searchHandler,
				bonusCardEnabled ? onBonusCardApplyListener : null);
		registry.addConditionalItem(searchHandler, menuItemHandler);
	}

	private void bindFilterHandlers(ConditionalMenuContributor registry, final WindowStarter windowStarter) {
		// One FilterState is shared by the result handler, the menu item and the registry entry,
		// so all three act on the same params.
		FilterState filterState = new FilterState(paramsProvider, reloader);
		FilterResultHandler filterHandler = new FilterResultHandler(windowStarter, filterState);
		FilterMenuItem filterMenuItem = new FilterMenuItem(filterHandler, filterState);
		registry.addConditionalItem(filterState, filterMenuItem);
	}

	public ConditionalMenuContributor getRegistry() {
		return registry;
	}

	public void bind(final BaseScreen screen, Context pageContext, Source<LifecycleEvent> lifecycleSource,
			View.OnClickListener onBonusCardApplyListener) {
		// Pairs are added in this order: sort, search, filter, location.
		bindDialogHandlers(registry, screen.getDialogHost());
		bindSearchHandlers(registry, screen.getAppContext(), pageContext, screen.getWindowStarter(), screen.getLifecycle(),
				onBonusCardApplyListener);
		bindFilterHandlers(registry, screen.getWindowStarter());
		// The location provider gets the screen's own context, while search was given pageContext.
		bindLifecycleHandlers(registry, screen.getContext(), lifecycleSource, screen.getLifecycle());
	}

	/** Apply the specified filter to the search handler. Filter will be applied if it applies for search handler */
	public boolean applyFilter(AbsListInfo filter) {
		boolean applied = false;
		// Returns true only for a non-null filter that the search handler accepts, and in that
		// case the search view is collapsed. searchHandler must already exist, so bind comes
		// first.
		if (filter != null && searchHandler.accept(filter)) {
			menuItemHandler.collapseSearchView();
			applied = true;
		}
		return applied;
	}

	public void updateItems(AbsListInfo<?> listInfo) {
		// The sort controller receives the list info first, then the registry.
		reloadHandler.setListInfo(listInfo);
		registry.setListInfo(listInfo);
	}
}
