/*
 * Assembles the loading pipeline for NetworkQuery objects. A QueryManager runs requests through
 * the RoboSpice SpiceManager, and a ValidatingExecutor places an AuthorizationChecker built from
 * the access provider in front of it. A CachingLoaderRegistry then ties that executor to the cache
 * provider, the outcome dispatcher and the cycle handler. The request factory, retry policy
 * provider and error mapper are static, so every pipeline built here shares them.
 */
package eu.pelravex.vas.operations;

import android.content.Context;

import com.octo.android.robospice.SpiceManager;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.CacheProvider;
import eu.pelravex.operations.CachingLoaderRegistry;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.ValidatingExecutor;
import eu.pelravex.operations.outcome.OutcomeDispatcher;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.outcome.Outcome;
import eu.pelravex.operations.robospice.DefaultRetryPolicyProvider;
import eu.pelravex.operations.robospice.QueryManager;
import eu.pelravex.operations.robospice.RequestFactory;
import eu.pelravex.operations.robospice.RetrofitErrorMapper;
import eu.pelravex.vas.access.CombinedLevelProvider;

public class OperationsFactory {
    /**
     * Every request this factory builds is a CachedQueryTask that uses the ParcelablePersister
     * singleton.
     */
    private static final RequestFactory<NetworkQuery> requestFactory = new NetworkQueryRequestFactory();

    private static final DefaultRetryPolicyProvider requestIdFactory = new DefaultRetryPolicyProvider();

    private static final RetrofitErrorMapper requestStatusMapper = new RetrofitErrorMapper();

    public static LoaderProvider<NetworkQuery, Object> createOperation(SpiceManager spiceManager, Source<LifecycleEvent> lifecycleEvents, Context context,
            EventHandler<? super Exception, ? super NetworkQuery> exceptionHandler, EventHandler<? super Integer, ? super NetworkQuery> statusHandler, EventHandler<? super OperationCycle, ? super NetworkQuery> cycleHandler,
            CombinedLevelProvider accessProvider, CacheProvider<NetworkQuery> cacheProvider, StateRegistry stateRegistry) {
        QueryManager<NetworkQuery, Outcome> queryManager = new QueryManager<NetworkQuery, Outcome>(spiceManager, requestIdFactory, requestFactory, requestStatusMapper);
        // The key is the class name, so every QueryManager built here registers under the same key
        // in a given registry.
        stateRegistry.register(queryManager.getClass().getName(), queryManager);
        queryManager.attachLifecycle(lifecycleEvents, context);

        // The exception and status handlers passed in are the QueueEventSinks that
        // OperationsManager points at its exception and status inputs.
        OutcomeDispatcher<Outcome, NetworkQuery> outcomeDispatcher = new OutcomeDispatcher<Outcome, NetworkQuery>(exceptionHandler, statusHandler);
        ValidatingExecutor<NetworkQuery, Outcome> loader = new ValidatingExecutor<NetworkQuery, Outcome>(queryManager, new AuthorizationChecker(accessProvider));

        // The stateRegistry that holds the QueryManager is also handed to the returned registry,
        // together with the cycle handler and the cache provider.
        return new CachingLoaderRegistry<NetworkQuery, Outcome>(loader, outcomeDispatcher, cycleHandler, cacheProvider, stateRegistry);
    }

}
