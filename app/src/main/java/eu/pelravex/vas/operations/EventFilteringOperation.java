/*
 * Builds loaders whose events are split by a predicate. In FilteringCallback, events that pass its
 * own filter go to its own handler, and all others go to the operation-level handler given to the
 * constructor. The class extends a per-type operation cache built from an event source and a
 * loader provider. It serves getLoader through a FilteringLoaderProvider that wraps this instance.
 * Every result reaches its consumer through the overridable deliver hook.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.Filter;
import eu.pelravex.android.event.Source;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.EventLoader;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.EventRecord;

/**
 * Allows delivering only chosen events to callback and forwarding those that does'nt satisfy predicate to default
 * handler
 */
public class EventFilteringOperation<E, R> extends OperationByTypeCache<E, R> implements LoaderProvider<NetworkQuery, R> {
    Filter<? super E> filter;
    EventHandler<? super E, ? super NetworkQuery> handler;

    /**
     * getLoader answers through this provider rather than through the inherited cache directly.
     */
    private LoaderProvider<NetworkQuery, R> delegate;

    public EventFilteringOperation(Source<? extends EventRecord<? extends NetworkQuery, ? extends E>> source,
                                   LoaderProvider<NetworkQuery, ? super R> loaderProvider, Filter<? super E> predicate,
                                   EventHandler<? super E, ? super NetworkQuery> newHandler) {
        super(source, loaderProvider);
        filter = predicate;
        handler = newHandler;
        // Created last, after filter and handler are set, and given this operation as its owner.
        this.delegate = new FilteringLoaderProvider(this);
    }

    @Override
    public <T extends R> Loader<NetworkQuery, T> getLoader(Class<T> paramsType) {
        return delegate.getLoader(paramsType);
    }

    @Override
    protected <Result extends R> EventLoader<NetworkQuery, Result, E> createLoader(
            Source<? extends EventRecord<? extends NetworkQuery, ? extends E>> source, Loader<NetworkQuery, Result> loader) {
        // Every loader the cache builds is a FilteringEventLoader bound to this operation, the
        // inner loader and the event source.
        return new FilteringEventLoader(this, loader, source);
    }

    /**
     * Hook for invoking callback.
     * 
     * @param result
     *            data to be delivered
     * @param callback
     *            callback to accept data
     */
    protected <Result> void deliver(Result result, Consumer<? super Result> callback) {
        // FilteringCallback.accept sends every result through here, so an override changes
        // delivery for all loaders of this operation.
        callback.accept(result);
    }

    private class FilteringCallback<Result extends R> implements Consumer<Result>, EventHandler<E, NetworkQuery> {
        private final Filter<? super E> filter;
        private final EventHandler<? super E, ? super NetworkQuery> handler;
        private Consumer<? super Result> callback;

        public FilteringCallback(Filter<? super E> predicate, EventHandler<? super E, ? super NetworkQuery> newHandler,
                                 Consumer<? super Result> callback) {
            filter = predicate;
            handler = newHandler;
            this.callback = callback;
        }

        @Override
        public void handle(E e, LoadHandle loadHandle, NetworkQuery query) {
            // Each event goes to exactly one handler: the callback's own when the test passes,
            // otherwise the operation-level one.
            if (filter.test(e)) {
                handler.handle(e, loadHandle, query);
            } else {
                // Qualified with the outer instance because the inner field of the same name would
                // otherwise shadow it.
                EventFilteringOperation.this.handler.handle(e, loadHandle, query);
            }
        }

        @Override
        public void accept(Result result) {
            EventFilteringOperation.this.deliver(result, callback);
        }
    }

}
