/*
 * Wires up the cart's network operations. createUpdateOperation maps task-registry events into
 * ActionEvent records through CartResultMapper. It then wraps the operations in an
 * EventFilteringOperation that filters events with CART_OPERATION_CACHE and handles them with
 * CartOperationHandler. createUpdateCallback places that loader behind an UpdateCartOperation and
 * an UpdateCartCallback queue, which reports results to a CartUpdateListener. bindCart builds all
 * of this for a CartBase, adds the summary and simplified-cart queries, and calls initialize last.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.event.CompositeFilter;
import eu.pelravex.android.event.Filter;
import eu.pelravex.android.event.MappingRegistry;
import eu.pelravex.android.event.Source;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.ActivityController;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.base.components.NetworkQueries;
import eu.pelravex.vas.cart.model.CartSummaryResult;
import eu.pelravex.vas.cart.model.SimplifiedCartResult;
import eu.pelravex.vas.cart.model.UpdateCartQuery;
import eu.pelravex.vas.cart.model.UpdateCartResult;
import eu.pelravex.vas.cart.summary.CartSummaryLoader;
import eu.pelravex.vas.cart.summary.CartSummaryView;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.operations.ActionEvent;
import eu.pelravex.vas.operations.ActionEventImpl;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.ActiveCycleFilter;
import eu.pelravex.vas.operations.EventFilteringOperation;
import eu.pelravex.vas.operations.OperationEventRegistry;

public class CartOperationsFactory {

    /**
     * Combines three filters through CompositeFilter.createAny: an active cycle, a first action
     * equal to CLEAR_CART, and the presence of a failure reason.
     */
    private static final Filter<ActionEvent> CART_OPERATION_CACHE = createCartOperationCache();

    private static Filter<ActionEvent> createCartOperationCache() {
        CompositeFilter cacheFilter = CompositeFilter.createAny();
        cacheFilter.add(ActiveCycleFilter.getInstance());
        cacheFilter.add(new ClearCartFailureMatcher(ActionType.CLEAR_CART));
        cacheFilter.add(new OperationFailureMatcher());
        return cacheFilter;
    }

    private static Loader<NetworkQuery, UpdateCartResult> createUpdateOperation(CartFailureListener failureHandler, CartSummaryLifecycle summaryUpdater,
                                                                                OperationsProvider operationsProvider
    ) {
        OperationEventRegistry taskRegistry = operationsProvider.getTaskRunner();
        MappingRegistry networkQueryActionEventMappingRegistry = new MappingRegistry<>();
        Source eventSource = taskRegistry.getEvents();
        // CartResultMapper converts each record from the task registry's event source into a
        // record carrying an ActionEvent.
        networkQueryActionEventMappingRegistry.registerMapped(new CartResultMapper(), eventSource);
        // Both the event adapter and the cycle adapter feed the same mapping registry that the
        // filtering operation below reads from.
        taskRegistry.bindEvents(ActionEventImpl.EVENT_ADAPTER, networkQueryActionEventMappingRegistry);
        taskRegistry.bindCycles(ActionEventImpl.CYCLE_ADAPTER, networkQueryActionEventMappingRegistry);

        EventFilteringOperation operationProxy = new EventFilteringOperation<>(
                networkQueryActionEventMappingRegistry,
                operationsProvider.getOperations(),
                CART_OPERATION_CACHE,
                new CartOperationHandler(failureHandler, summaryUpdater));

        // Narrows the raw proxy to a loader typed for UpdateCartResult.
        return operationProxy.ofType(UpdateCartResult.class);

    }

    private static Queue<? super UpdateCartDocket> createUpdateCallback(CartUpdateListener listener, Loader<? super UpdateCartQuery, UpdateCartResult> queryLoader,
                                                                         OperationsProvider operationsProvider
    ) {
        // The operations provider is passed twice: its lifecycle serves as the state registry, and
        // the provider itself serves as the context info provider.
        UpdateCartOperation cartOperation = new UpdateCartOperation(queryLoader, operationsProvider.getLifecycle(), operationsProvider);
        return new UpdateCartCallback(listener, cartOperation);
    }

    public static Queue<? super UpdateCartDocket> createUpdateCallbackFor(CartUpdateListener updateListener, CartFailureListener failureHandler,
                                                                           CartSummaryLifecycle cartSummaryLifecycle, BaseController controller
    ) {
        // Follows the same two-step build as bindCart, but the update listener, failure listener
        // and summary lifecycle are supplied separately instead of all coming from one CartBase.
        Loader<NetworkQuery, UpdateCartResult> queryLoader = createUpdateOperation(failureHandler, cartSummaryLifecycle, controller);
        return createUpdateCallback(updateListener, queryLoader, controller);
    }

    public static void bindCart(CartBase model, CartSummaryView summaryView, BaseActivity activity) {
        ActivityController controller = activity.getController();
        // The CartBase acts as the failure listener and, on the next line, as the update listener;
        // its summary dispatcher acts as the summary lifecycle.
        Loader<NetworkQuery, UpdateCartResult> updateQuery = createUpdateOperation(model, model.getSummaryPresenter(), controller);
        Queue<? super UpdateCartDocket> updateOperation = createUpdateCallback(model, updateQuery, controller);
        CartUpdater updater = new CartUpdater(activity.getSupportFragmentManager(), controller,
                controller.getLifecycleEvents(), updateOperation);

        // A single sync listener tied to the summary dispatcher is shared by both the summary
        // query and the simplified-cart query.
        CartSyncListener syncListener = new CartSyncListener(model.getSummaryPresenter());

        CartSummaryLoader summaryQuery = new CartSummaryLoader(NetworkQueries.createQuery(controller, controller.getOperationsEvents(), CartSummaryResult.class, syncListener), controller);
        SimplifiedCartOperation simplifiedQuery = new SimplifiedCartOperation(NetworkQueries.createQuery(controller,
                controller.getOperationsEvents(), SimplifiedCartResult.class, syncListener), controller);

        // initialize runs last so that it receives the fully built requesters and updater before
        // it fires the first summary request.
        model.initialize(summaryView, activity.getWindowStyle(), summaryQuery, simplifiedQuery, updater);
    }

}
