/*
 * Builds two request paths in the constructor, both on one network loader provider: a product
 * search by code and an add-entry operation for a shop list. Both go through the action-handling
 * wrapper, so server actions reach the given action handler. The controller itself serves these
 * operations as page spec and context-info provider, fixing a one-item first page and the current
 * app context. The search and add methods rely on the constructor having built both operations.
 */
package eu.pelravex.vas.shoplist.scan;

import android.content.Context;

import com.octo.android.robospice.SpiceManager;

import eu.pelravex.android.Cache;
import eu.pelravex.android.ParcelableCache;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.DefaultCacheProvider;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.vas.access.AuthorizationChecker;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.app.context.ParamsContributor;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.NoOpHandler;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.operations.OperationsFactory;
import eu.pelravex.vas.product.list.ProductsListFactory;
import eu.pelravex.vas.product.list.model.ContextFilterParameters;
import eu.pelravex.vas.product.list.model.SimplifiedProductsListFilterMode;
import eu.pelravex.vas.product.list.model.SimplifiedProductsListResult;
import eu.pelravex.vas.shoplist.ShopListOperations;
import eu.pelravex.vas.shoplist.model.ShopListEntriesParams;
import eu.pelravex.vas.system.VasContext;

import java.util.Arrays;

/**
 * Runs product searches by code and shop list additions for the scan activity, and records whether
 * any addition succeeded.
 */
public class ShopListScanController implements StateRegistry, ContextInfoProvider, PageSpec {
	/**
	 * Used in the search filter and returned by getContextInfo.
	 */
	private AppContext appContext;
	private ValueRequester<? extends SingleQueryResponse, ? super ShopListEntriesParams> shopListOperation;
	private Requester<? extends SimplifiedProductsListResult, ? super ContextFilterParameters> productSearchOperation;
	/**
	 * Shared with NetworkOperationFactory, which hands it to every ResultActionOperation.
	 */
	DefaultCacheProvider<NetworkQuery> queryRunner = new DefaultCacheProvider<NetworkQuery>(new ParcelableCache<Class, Cache<NetworkQuery, ?>>());
	/**
	 * Set only by AddToShopListCallback after a successful add, and never reset.
	 */
	boolean itemAdded = false;

	public ShopListScanController(AppContext appContext, SpiceManager spiceManager,
		EventHandler<Object, NetworkQuery> consumeHandler, Source<LifecycleEvent> source, Context context,
		EventHandler<? super TypedActionResult, ? super NetworkQuery> actionHandler) {
		// The same consume handler fills two handler slots and NoOpHandler another; the checker
		// uses the global access manager and component permissions, and queryRunner is passed in
		// as the cache provider.
		LoaderProvider<NetworkQuery, Object> rawCall = OperationsFactory.createOperation(spiceManager, source, context,
			consumeHandler, consumeHandler, NoOpHandler.INSTANCE, new AuthorizationChecker(
				VasContext.getInstance().getAccessManager(), VasContext.getInstance().getComponentProvider().getPermissions()),
			queryRunner, this);
		// Every loader is wrapped, so action results such as message boxes and warnings reach
		// actionHandler.
		LoaderProvider<NetworkQuery, OperationResult> callWithActionHandler = wrapOperations(rawCall, actionHandler);
		// Assigned before the operations below receive this controller, so getContextInfo already
		// returns it.
		this.appContext = appContext;
		// The add operation uses the wrapped loader for SingleQueryResponse results, and this
		// controller fills both remaining arguments.
		shopListOperation = ShopListOperations.createAddEntryOperation(
			callWithActionHandler.getLoader(SingleQueryResponse.class), this, this);
		productSearchOperation = ProductsListFactory.createSimplifiedProductsLoader(callWithActionHandler, this);
	}

	/**
	 * Nothing is saved or restored, so a newly created controller starts with itemAdded false.
	 */
	@Override
	public void register(final String id, final Restorable restorable) {
		// no state to register
	}

	/**
	 * Together with getPageNumber, this makes any paged request built on this spec ask for page 1
	 * with one item.
	 */
	@Override
	public int getPageSize() {
		return 1;
	}

	@Override
	public int getPageNumber() {
		return 1;
	}

	/**
	 * Each call returns a new NetworkOperationFactory; the constructor calls it once, so both
	 * operations share one wrapper.
	 */
	public LoaderProvider<NetworkQuery, OperationResult> wrapOperations(LoaderProvider<NetworkQuery, Object> baseOperation,
		EventHandler<? super TypedActionResult, ? super NetworkQuery> actionHandler) {
		return new NetworkOperationFactory(this, baseOperation, actionHandler);
	}

	/**
	 * Searches by product code within the current app context.
	 */
	void searchProductByCode(String search, Consumer<SimplifiedProductsListResult> callback) {
		// Each call sends a new request; the callback gets the result list, which the activity
		// handles by its number of matches.
		productSearchOperation.request(callback, new ContextFilterParameters(SimplifiedProductsListFilterMode.CODE, search, appContext));
	}

	/**
	 * Wraps the callback so itemAdded is set before the caller is notified; only one product id is
	 * sent.
	 */
	void addEntryToShopList(long productId, long shopListId, Consumer<SingleQueryResponse> callback) {
		shopListOperation.request(new AddToShopListCallback(this, callback), new ShopListEntriesParams(shopListId,
			Arrays.asList(productId)));
	}

	/**
	 * The activity reads this in finishScan to choose between opening the shop list screens and
	 * cancelling.
	 */
	boolean isItemAdded() {
		return itemAdded;
	}

	@Override
	public ParamsContributor getContextInfo() {
		return appContext;
	}

}
