/*
 * Collects file callbacks per content request and resolves each distinct request once per batch.
 * enqueue groups callbacks under their request. dispatch hands a snapshot of those groups to a
 * BatchTask and empties the queue. The task resolves every request, calls each of its callbacks
 * with the resulting path, then refreshes the completion listener. When dispatch finds nothing
 * queued, the listener is refreshed straight away.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.android.utils.collection.CollectionMap;
import eu.pelravex.android.utils.collection.ListCollectionCreator;
import eu.pelravex.vas.async.BackgroundTask;
import eu.pelravex.vas.async.TaskExecutor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CallbackBatcher<Request> {
    private TaskExecutor executor;
    private ContentUrlResolver<? super Request> fileSource;

    /**
     * Insertion-ordered map from each request to all callbacks waiting on it, where equal requests
     * share one list so a single resolution serves them all.
     */
    private CollectionMap<Request, FileReadyCallback, List<FileReadyCallback>> pending = new CollectionMap<Request, FileReadyCallback, List<FileReadyCallback>>(
            new LinkedHashMap<Request, List<FileReadyCallback>>(), new ListCollectionCreator<FileReadyCallback>());
    private Refreshable listener;

    /**
     * Resolves a URL synchronously through the default source with ImageSize.UNDEFINED, without
     * going through the queue.
     */
    public static String resolveFile(String url) {
        ContentUrlResolver<StaticContentKey> source = StaticContentFactory.createDefaultSource();
        return source.resolve(new StaticContentKey(url, ImageSize.UNDEFINED));
    }

    public CallbackBatcher(TaskExecutor executor, ContentUrlResolver<? super Request> fileSource) {
        this.executor = executor;
        this.fileSource = fileSource;
    }

    public void setCompletionListener(Refreshable completionListener) {
        this.listener = completionListener;
    }

    public void enqueue(Request filename, FileReadyCallback whenReady) {
        // Null requests are dropped silently, while null callbacks are kept and only skipped at
        // delivery.
        if (filename != null) pending.add(filename, whenReady);
    }

    /**
     * Returns true, if there were pending callbacks.
     */
    public boolean dispatch() {
        if (pending.size() != 0) {
            // Copying into a new HashMap lets pending be cleared at once, so callbacks enqueued
            // while the task runs wait for the next dispatch. The task then visits requests in
            // hash order rather than enqueue order. The listener the task refreshes is the one set
            // at this moment.
            BatchTask<Request> task = new BatchTask<Request>(new HashMap<Request, List<FileReadyCallback>>(pending.getMap()), listener, executor,
                    fileSource);
            pending.clear();

            task.execute();
            return true;
        } else {
            if (listener != null) {
                listener.refresh();
            }
            return false;
        }
    }

    /**
     * Pairs a request with the path it resolved to, which may be null when the content could not
     * be fetched.
     */
    private static class KeyedRequest<Request> {
        private String key;
        private Request request;

        private KeyedRequest(String key, Request request) {
            this.key = key;
            this.request = request;
        }

        public Request getRequest() {
            return request;
        }

        public String getKey() {
            return key;
        }
    }

    private static class BatchTask<Request> extends BackgroundTask {
        private Map<Request, List<FileReadyCallback>> requests;
        private ContentUrlResolver<? super Request> fileSource;
        private Refreshable listener;

        public BatchTask(Map<Request, List<FileReadyCallback>> requests, Refreshable listener, TaskExecutor executor,
                         ContentUrlResolver<? super Request> sourceBinder) {
            super(executor);
            this.requests = requests;
            this.listener = listener;
            this.fileSource = sourceBinder;
        }

        /**
         * Example: after enqueue(a, cb1), enqueue(a, cb2) and dispatch, resolving a to path p
         * calls cb1 and then cb2 with p.
         */
        public void deliverResult(KeyedRequest<Request> result) {
            if (result != null) {
                List<FileReadyCallback> target = requests.get(result.getRequest());
                for (FileReadyCallback callback : target) {
                    if (callback != null)
                        callback.onFileReady(result.getKey());
                }
            }
        }

        @Override
        public void onSingle(Object into) {
            deliverResult((KeyedRequest<Request>) into);
        }

        public void onBatchDone(Void ignored) {
            if (listener != null) {
                listener.refresh();
            }
        }

        /**
         * Resolves the requests one after another and posts each result separately through
         * postSingle. The batch as a whole completes only after every request has been posted.
         */
        public Void loadAll() {
            for (Request request : requests.keySet()) {
                String file = fileSource.resolve(request);
                KeyedRequest<Request> req = new KeyedRequest<Request>(file, request);
                postSingle(req);
            }
            return null;
        }

        @Override
        public Object computeWhole() {
            return loadAll();
        }

        @Override
        public void onWholeComputed(Object result) {
            onBatchDone((Void) result);
        }
    }
}
