/*
 * Loads images for ImageTargets on one background thread and delivers them on the thread that
 * created the loader, through a Handler. load records the URL on the target, cancels an unfinished
 * request with the same key, and submits a LoadImageTask. The task resolves the key to a URL,
 * takes a drawable from the cache or loads it directly, then posts a DisplayImageRunnable. That
 * runnable applies the drawable only if the target still expects that URL. Futures are tracked per
 * target in a WeakHashMap. clear shuts the executor down, and the next request builds a new one.
 */
package eu.pelravex.vas.staticcontent.image;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import eu.pelravex.android.utils.DrawableUtils;
import eu.pelravex.vas.staticcontent.ContentUrlResolver;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.StaticContentFactory;
import eu.pelravex.vas.staticcontent.StaticContentKey;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.system.err.SafeRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ImageLoader {

    /**
     * Weak keys let targets be garbage-collected. A target's futures are dropped only by clear or
     * when the target is collected, not when they finish.
     */
    private WeakHashMap<ImageTarget, PendingRequests> pending = new WeakHashMap<ImageTarget, PendingRequests>();
    /**
     * A single thread, so requests run one at a time in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The no-argument Handler binds to the creating thread's Looper, which is where
     * DisplayImageRunnable runs.
     */
    private Handler handler = new Handler();

    private ImageCacheProvider cacheProvider;

    public ImageLoader(ImageCacheProvider cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    private void submitRequest(ImageTarget target, StaticContentKey request) {
        // After clear the executor is null, so a new one must exist before submitting.
        ensureExecutor();
        Future<?> future = executor.submit(new LoadImageTask(target, request));
        PendingRequests holder = pending.get(target);
        if (holder == null) {
            holder = new PendingRequests();
            pending.put(target, holder);
        }
        holder.add(request, future);
    }

    private void ensureExecutor() {
        if (!isExecutorActive()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    private void shutdownExecutor() {
        if (isExecutorActive()) {
            // shutdownNow interrupts a running task. Nulling the field makes the next
            // ensureExecutor create a new executor.
            executor.shutdownNow();
            executor = null;
        }
    }

    private boolean isExecutorActive() {
        return executor != null && !executor.isTerminated();
    }

    public void clear() {
        shutdownExecutor();
        pending.clear();
    }

    public void load(final ImageTarget target, final String url, final ImageSize imageSize) {
        if (target != null && imageSize != null) {
            // An empty or null URL clears the stored URL, so later results for earlier URLs no
            // longer match, and then shows the empty state.
            if (TextUtils.isEmpty(url)) {
                target.setCurrentUrl(null);
                target.showEmpty();
            } else if (!url.equals(target.getCurrentUrl())) {
                target.showPlaceholder();
                target.setCurrentUrl(url.trim());
                PendingRequests holder = pending.get(target);
                StaticContentKey request = StaticContentKey.create(url, imageSize);
                // Only an unfinished request with an equal key is cancelled. Requests for other
                // keys on this target keep running, and their results are filtered later by
                // isCurrentUrl.
                if (holder != null && !holder.isDone(request))
                    holder.cancel(request);
                //kazdy czeka na swoja kolejke wiec za chiny ministry nie ma kolizji
                submitRequest(target, request);
            }
        }
    }

    public void load(ImageRequestHolder.ImageRequestSource request) {
        // getCallback supplies the ImageSize argument.
        load(request.getTarget(), request.getUrl(), request.getCallback());
    }

    /**
     * Pairs a submitted future with its key so isDone and cancel can find it.
     */
    private static class PendingRequest {

        private Future<?> future;
        private StaticContentKey request;

        private PendingRequest(Future<?> future, StaticContentKey request) {
            this.future = future;
            this.request = request;
        }

        public StaticContentKey getRequest() {
            return request;
        }
    }

    private static class PendingRequests {

        /**
         * Grows by one entry for each submit for this target.
         */
        private List<PendingRequest> list = new ArrayList<PendingRequest>(2);

        public void add(StaticContentKey request, Future<?> future) {
            list.add(new PendingRequest(future, request));
        }

        public boolean isDone(StaticContentKey key) {
            // Returns true if any finished future has this key, even when a newer one with the
            // same key is still running. In that case load skips the cancel.
            for (PendingRequest rq : list) {
                if (rq.getRequest().equals(key)) {
                    if (rq.future != null && rq.future.isDone())
                        return true;
                }
            }
            return false;
        }

        public void cancel(StaticContentKey key) {
            for (PendingRequest rq : list) {
                if (rq.getRequest().equals(key)) {
                    if (rq.future != null)
                        rq.future.cancel(true);
                }
            }
        }
    }

    private class LoadImageTask extends SafeRunnable {

        private ContentUrlResolver<StaticContentKey> urlKey = StaticContentFactory.createChainedSource();
        private StaticContentKey request;
        private WeakReference<ImageTarget> targetRef;

        private LoadImageTask(ImageTarget target, StaticContentKey request) {
            this.request = request;
            targetRef = new WeakReference<ImageTarget>(target);
        }

        @Override
        protected void runTask() {
            // The resolved URL is the cache key. The raw request URL is what the target is checked
            // against later.
            final String url = urlKey.resolve(request);
            final DrawableCache cache = cacheProvider.getCache();
            // With no cache, the drawable is loaded directly through DrawableUtils on this worker
            // thread.
            final Drawable drawable = cache != null ? cache.getCachedDrawable(url) : DrawableUtils.loadDrawable(url,
                    VasContext.getInstance());
            // Only a weak reference to the target reaches the Handler thread, so a collected
            // target is skipped.
            handler.post(new DisplayImageRunnable(targetRef, drawable, request.getUrl()));
        }
    }

    private static class DisplayImageRunnable implements Runnable {
        private WeakReference<ImageTarget> target;
        private Drawable drawable;
        private String url;

        private DisplayImageRunnable(WeakReference<ImageTarget> target, Drawable drawable, String url) {
            this.target = target;
            this.drawable = drawable;
            this.url = url;
        }

        @Override
        public void run() {
            ImageTarget tar = target.get();
            if (tar != null) {
                // Results for a URL the target no longer expects are dropped, so a reused view
                // does not show an older image.
                if (tar.isCurrentUrl(url)) {
                    tar.setCurrentUrl(url);
                    if (drawable != null) {
                        tar.setImageDrawable(url, drawable);
                    } else {
                        // A null drawable, meaning nothing was loaded for the URL, is shown as the
                        // empty state.
                        tar.showEmpty();
                    }
                }
            }
        }
    }

}
