/*
 * Throttles image loads so that at most maxConcurrent requests run at once, and queues the rest in
 * arrival order. Subclasses implement loadImage to start the actual decode. Whatever finishes a
 * load must call releaseSlot, which frees that slot and starts the oldest queued request.
 */
package eu.pelravex.vas.gallery.images;

import android.content.Context;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import eu.pelravex.vas.gallery.fullscreen.pager.BitmapLruCache;

public abstract class AbstractImageProvider implements ImageProvider {
	private Queue<ImageRequest> pendingRequests = new LinkedList<ImageRequest>();
	private AtomicInteger activeCount = new AtomicInteger(0);
	/**
	 * Upper bound on loads that have been started but not yet released through releaseSlot.
	 */
	private int maxConcurrent = 2;
    private Context context;
    private BitmapLruCache pagerCache;

    public AbstractImageProvider(Context context){
        this.context = context;
        pagerCache = BitmapLruCache.create(context);
    }

	// Starts the request right away while a slot is free, otherwise queues it.
	private void dispatch(ImageRequest request) {
		if (activeCount.get() < maxConcurrent) {
			loadImage(request);
			activeCount.addAndGet(1);
		} else {
			pendingRequests.add(request);
		}
	}

	@Override
	public void enqueue(ImageRequest request) {
		// Requests whose id falls outside 0..getCount()-1 are dropped silently, so their receiver
		// never gets a callback.
		if (getCount() != 0 && request.getId() < getCount() && request.getId() >= 0) dispatch(request);
	}

	@Override
	public synchronized void releaseSlot() {
		int active = activeCount.addAndGet(-1);

		if (!pendingRequests.isEmpty() && active < maxConcurrent) {
			dispatch(pendingRequests.poll());
		}
	}

	protected abstract void loadImage(ImageRequest request);

    @Override
    public BitmapLruCache getPagerCache() {
        return pagerCache;
    }

    public Context getContext() {
        return context;
    }
}
