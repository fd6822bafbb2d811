/*
 * Queues content loads in a CallbackBatcher keyed by request URL. Each load is a FileContentLoader
 * that uses an executor posting to the main thread. The batcher is given this manager as its
 * completion listener. When refresh is called, it posts a CompletionNotifier, which refreshes the
 * registered listener on the main thread.
 */
package eu.pelravex.vas.staticcontent.download;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.async.DirectExecutor;
import eu.pelravex.vas.async.SynchronizedExecutorBase;
import eu.pelravex.vas.async.TaskExecutor;
import eu.pelravex.vas.async.UiThreadExecutor;
import eu.pelravex.vas.staticcontent.CallbackBatcher;
import eu.pelravex.vas.staticcontent.Refreshable;
import eu.pelravex.vas.staticcontent.StaticContentFactory;
import eu.pelravex.vas.staticcontent.StaticContentRequest;
import eu.pelravex.vas.staticcontent.UrlRequest;

public class StaticContentManager implements Refreshable {

    /**
     * Shared by every FileContentLoader this manager creates; its main-thread work goes through
     * UiThreadExecutor.
     */
    private final TaskExecutor loader = new MainThreadExecutor2();
    /**
     * Package-private so CompletionNotifier can reach it. It is read again when the notifier runs,
     * not when the notifier is posted.
     */
    Refreshable listener;
    private CallbackBatcher<StaticContentRequest> cache;

    public StaticContentManager() {
        cache = StaticContentFactory.createRequestBatcher(new DirectExecutor());
        cache.setCompletionListener(this);
    }

    @Override
    public void refresh() {
        // With no listener set, nothing is posted.
        if (listener != null)
            UiThreadExecutor.postOnMainThread(new CompletionNotifier(this));
    }

    public void setListener(Refreshable listener) {
        this.listener = listener;
    }

    public <V> void load(String request, ContentReader<? extends V> reader, ValueSetter<V> handler) {
        // The request string becomes a UrlRequest key, and the new loader is enqueued in the
        // batcher under that key.
        StaticContentRequest key = UrlRequest.create(request);
        FileContentLoader<V> task = new FileContentLoader<V>(loader, handler, reader);
        cache.enqueue(key, task);
    }

    public void cancelAll() {
        cache.dispatch();
    }

    /**
     * SynchronizedExecutorBase whose single override sends main-thread work to
     * UiThreadExecutor.postOnMainThread.
     */
    private static class MainThreadExecutor2 extends SynchronizedExecutorBase {

        @Override
        public void postToMainThread(Runnable runnable) {
            UiThreadExecutor.postOnMainThread(runnable);
        }
    }
}
