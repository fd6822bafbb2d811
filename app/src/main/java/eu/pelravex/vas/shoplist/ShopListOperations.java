/*
 * Builds requesters for shop-list network operations: adding and removing entries, creating,
 * renaming and removing lists, and loading lists and their products. Every factory except
 * loadShopLists sends its operation through wrapOperation, which wraps it in
 * AppWidgetUpdatingOperation. There a response with status value 2 sends a reconfigure broadcast
 * to shop-list widgets before the result is handed on. Executors are built by OperationFactory
 * from the caller's OperationsProvider. The class has only static methods and no fields, and each
 * factory builds a new requester on every call.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.android.Converter;
import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.MappingRequester;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.NestedExtractor;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.NoOpHandler;
import eu.pelravex.vas.operations.OperationFailureReason;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.shoplist.model.AddEntriesParams;
import eu.pelravex.vas.shoplist.model.NamedEntryIdsParams;
import eu.pelravex.vas.shoplist.model.RenameShopListParams;
import eu.pelravex.vas.shoplist.model.ShopList;
import eu.pelravex.vas.shoplist.model.ShopListEntriesParams;
import eu.pelravex.vas.shoplist.model.ShopListProductsResult;
import eu.pelravex.vas.shoplist.model.ShopLists;
import eu.pelravex.vas.shoplist.model.ShopListsResult;

import java.util.Collection;

/**
 * Factories for shop-list requesters. Requests built through wrapOperation broadcast a widget
 * reconfigure after a response with status value 2.
 */
public class ShopListOperations {
	/**
	 * Keeps the response type unchanged and adds only the widget broadcast.
	 */
	private static <P> ValueRequester<SingleQueryResponse, ? super P> wrapWithDefaultConverter(ValueRequester<SingleQueryResponse, P> op) {
		return wrapOperation(op, IdentityConverter.<SingleQueryResponse>getInstance());
	}

	/**
	 * The request parameter P reaches reqIn unchanged. Despite its name, paramMapper converts the
	 * MT response into the T result that callers receive.
	 */
	private static <MT extends SingleQueryResponse, T, P> ValueRequester<T, ? super P> wrapOperation(ValueRequester<MT, P> reqIn,
			Converter<MT, T> paramMapper) {
		return new AppWidgetUpdatingOperation<MT, P, T>(reqIn, paramMapper);
	}

	/**
	 * Takes an explicit executor and state registry, so a caller can supply its own loader.
	 * createAddEntry fills both from an OperationsProvider.
	 */
	public static ValueRequester<? extends SingleQueryResponse, ? super ShopListEntriesParams> createAddEntryOperation(
			Loader<NetworkQuery, SingleQueryResponse> executor, StateRegistry res, ContextInfoProvider ctx) {
		return wrapWithDefaultConverter(new AddToShopListOperation(executor, res, AddToShopListOperation.class.getName(), ctx));
	}

	public static ValueRequester<? extends SingleQueryResponse, ? super AddEntriesParams> createRemoveEntriesOperation(BaseController baseController,
			EventHandler<? super OperationFailureReason, ? super NetworkQuery> networkExceptionHandler) {
		// This is the only factory that takes the caller's network failure handler. The others
		// pass NoOpHandler or use the two-argument createOperation.
		return wrapWithDefaultConverter(new RemoveShopListEntriesOperation(createNetworkExecutor(baseController, networkExceptionHandler),
				baseController.getLifecycle(), baseController));
	}

	/**
	 * Same operation as createAddEntryOperation, built with the default executor and the
	 * provider's lifecycle as the state registry.
	 */
	public static ValueRequester<? extends SingleQueryResponse, ? super ShopListEntriesParams> createAddEntry(OperationsProvider baseController) {
		return createAddEntryOperation(createDefaultExecutor(baseController), baseController.getLifecycle(), baseController);
	}

	public static Requester<? extends ShopLists, Boolean> loadShopLists(BaseController contextBaseConroller) {
		// The embedded app id comes from the controller's app context.
		return loadShopLists(contextBaseConroller.getOperations(), contextBaseConroller, contextBaseConroller.getAppContext().getContextId());
	}

	/**
	 * Lets a caller without a BaseController supply the loader source, context provider and
	 * embedded app id directly. The ShopLists result is taken out of the response by
	 * NestedExtractor.
	 */
	public static Requester<? extends ShopLists, Boolean> loadShopLists(LoaderProvider<NetworkQuery, OperationResult> loaders, ContextInfoProvider contextBaseConroller, String embAppId) {
		ShopListsLoader req = new ShopListsLoader(
				loaders.getLoader(ShopListsResult.class), contextBaseConroller, embAppId);
		// Not wrapped, so loading lists never triggers a widget broadcast. The Boolean parameter
		// passes through the identity converter unchanged.
		return new MappingRequester<>(req, NestedExtractor.getInstance(), IdentityConverter.getInstance());
	}

	/**
	 * Builds a SingleQueryResponse loader for the given failure handler.
	 * createRemoveEntriesOperation and createDefaultExecutor both use it.
	 */
	private static Loader<NetworkQuery, SingleQueryResponse> createNetworkExecutor(OperationsProvider contextBaseConroller,
			EventHandler<? super OperationFailureReason, ? super NetworkQuery> networkExceptionHandler) {
		return OperationFactory.createOperation(contextBaseConroller, networkExceptionHandler, SingleQueryResponse.class);
	}

	/**
	 * Uses the default executor and the provider's lifecycle. After any widget broadcast, the
	 * response is passed on unchanged by the identity converter.
	 */
	public static ValueRequester<? extends SingleQueryResponse, ? super NamedEntryIdsParams> createCreateShopListOperation(
			final OperationsProvider contextBaseController) {
		return wrapWithDefaultConverter(new CreateShopListOperation(createDefaultExecutor(contextBaseController), contextBaseController.getLifecycle(),
				contextBaseController));
	}

	public static Requester<? extends ShopList, ? super Long> loadShopListProducts(LoaderProvider<NetworkQuery, OperationResult> loaders, ContextInfoProvider baseController) {
		// Also wrapped, so a status-2 response while loading products triggers the widget
		// broadcast too. The result is mapped with NestedExtractor.
		return wrapOperation(new ShopListProductsOperation(loaders.getLoader(ShopListProductsResult.class), baseController),
				NestedExtractor.getInstance());
	}

	public static ValueRequester<? extends SingleQueryResponse, ? super RenameShopListParams> renameShopList(final OperationsProvider contextBaseController) {
		// Built with the two-argument createOperation, so no explicit failure handler is passed.
		return wrapWithDefaultConverter(new RenameShopListOperation(OperationFactory.createOperation(contextBaseController,
				SingleQueryResponse.class), contextBaseController.getLifecycle(),
				contextBaseController));
	}

	/**
	 * The Collection<Long> parameter is handed to RemoveShopListsOperation as it is. Like
	 * renameShopList, its executor comes from the two-argument createOperation.
	 */
	public static ValueRequester<? extends SingleQueryResponse, ? super Collection<Long>> removeShopLists(final OperationsProvider contextBaseController) {
		return wrapWithDefaultConverter(new RemoveShopListsOperation(OperationFactory.createOperation(contextBaseController,
				SingleQueryResponse.class), contextBaseController.getLifecycle(),
				contextBaseController));
	}

	private static Loader<NetworkQuery, SingleQueryResponse> createDefaultExecutor(
			final OperationsProvider contextBaseController) {
		// Network failures are passed to NoOpHandler.
		return createNetworkExecutor(contextBaseController, NoOpHandler.INSTANCE);
	}
}
