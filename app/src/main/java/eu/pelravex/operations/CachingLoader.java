/*
 * Keeps one Handle per query key, and each handle ties a ResultCallback to the shared executor,
 * cache and event handlers. Running a handle fires REGISTER once per handle and START once per
 * pending run, then asks the executor to execute. A result is cached before the consumer sees it,
 * and both results and errors end with an END cycle event. Keys whose runs are still pending are
 * saved as state, and on restore they come back marked as started so START is not fired again for
 * them.
 */
package eu.pelravex.operations;

import eu.pelravex.android.Cache;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.OperationCycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages multiple caching operations, caching each operation's result and informing
 * observers about operation related events.
 */
public class CachingLoader<Q, T, Error> implements Restorable, Loader<Q, T> {
    /**
     * Entries are only ever added, so each key keeps the same handle and callback for this
     * loader's lifetime.
     */
    private Map<Q, Handle> entries = new HashMap<Q, Handle>();
    /**
     * Keys saved as still pending; each one is consumed by the first load for that key.
     */
    private Collection<Q> restoredKeys = Collections.emptyList();
    private Cache<? super Q, T> cache;
    private OperationExecutor<? super Q, ? extends Error> executor;
    private EventHandler<? super Error, ? super Q> errorEvent;
    private Class<T> resultType;
    private EventHandler<? super OperationCycle, ? super Q> cycleEvent;

    public CachingLoader(Cache<? super Q, T> cache, OperationExecutor<? super Q, ? extends Error> executor,
                         EventHandler<? super Error, ? super Q> errorEvent, Class<T> resultType,
                         EventHandler<? super OperationCycle, ? super Q> cycleEvent) {
        this.cache = cache;
        this.executor = executor;
        this.errorEvent = errorEvent;
        this.resultType = resultType;
        this.cycleEvent = cycleEvent;
    }

    private void execute(Handle handle) {
        notifyRegister(handle);
        notifyStart(handle);
        executor.execute(handle.key, resultType, handle.callback);
    }

    private void dispatchCycle(Handle handle, OperationCycle cycle) {
        cycleEvent.handle(cycle, handle, handle.key);
    }

    // Drops the cached value and cancels the running operation for the key.
    private void storeResult(Q key) {
        cache.remove(key);
        executor.cancel(resultType, key);
    }

    private void notifyStart(Handle handle) {
        if (!handle.started) {
            handle.started = true;
            dispatchCycle(handle, OperationCycle.START);
        }
    }

    private T readCache(Q key) {
        return cache.get(key);
    }

    private void notifyRegister(Handle handle) {
        if (!handle.registered) {
            handle.registered = true;
            dispatchCycle(handle, OperationCycle.REGISTER);
        }
    }

    private void refresh(Handle handle) {
        notifyRegister(handle);
        // Unlike execute, this path neither sets the started flag nor dispatches START.
        executor.restart(handle.key, resultType, handle.callback);
    }

    @Override
    public LoadHandle<T> load(Q key, Consumer<? super T> consumer) {
        Handle handle = entries.get(key);
        if (handle == null) {
            handle = new Handle();
            entries.put(key, handle);
            // A key restored from saved state starts out as started, so running it will not
            // dispatch START again.
            handle.started = restoredKeys.remove(key);
        }
        // Each load replaces the consumer for the next result on this key, so only the latest
        // caller is notified.
        handle.setConsumer(consumer);
        handle.key = key;
        return handle;
    }

    public Collection<Q> getActiveKeys() {
        List<Q> list = new ArrayList<Q>();
        for (Handle handle : entries.values()) {
            // notifyStart sets started and a result or error clears it, so these are keys still
            // waiting for an outcome.
            if (handle.started) {
                list.add(handle.key);
            }
        }
        return list;
    }

    public void setRestoredKeys(Collection<Q> keys) {
        restoredKeys = keys;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void restore(Object state) {
        setRestoredKeys((Collection<Q>) state);
    }

    @Override
    public Object save() {
        return getActiveKeys();
    }

    private class ResultCallback implements Callback<T, Error> {
        private Handle handle;
        private Consumer<? super T> consumer;

        private ResultCallback(Handle handle) {
            this.handle = handle;
        }

        private void finish() {
            dispatchCycle(handle, OperationCycle.END);
        }

        private void setConsumer(Consumer<? super T> consumer) {
            this.consumer = consumer;
        }

        @Override
        public void accept(T t) {
            handle.started = false;
            // Stored before the consumer runs, so a consumer calling getValue already sees the new
            // value.
            cache.put(handle.key, t);
            consumer.accept(t);
            finish();
        }

        @Override
        public void onError(Error error) {
            handle.started = false;
            // The handle itself is passed as the operation argument, the same as for cycle events.
            errorEvent.handle(error, handle, handle.key);
            finish();
        }
    }

    private class Handle implements LoadHandle<T> {
        private boolean registered;
        private boolean started;
        private Q key;
        private ResultCallback callback = new ResultCallback(this);

        @Override
        public void run() {
            CachingLoader.this.execute(this);
        }

        public void setConsumer(Consumer<? super T> consumer) {
            callback.setConsumer(consumer);
        }

        @Override
        public void refresh() {
            CachingLoader.this.refresh(this);
        }

        @Override
        public T getValue() {
            return readCache(key);
        }

        @Override
        public void load() {
            storeResult(key);
        }
    }
}
