/*
 * Collects load calls instead of starting them. loadQueued then starts them all and refreshes the
 * final Refreshable once every started request has ended. Each queued request wraps its target in
 * a CountingImageTarget. Its showEmpty and setImageDrawable decrement a shared counter, and the
 * counter reaching zero triggers refresh. A result dropped by ImageLoader's isCurrentUrl check
 * calls neither method, so it does not count as ended.
 */
package eu.pelravex.vas.staticcontent.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.Refreshable;

import java.util.LinkedList;
import java.util.List;

public class QueuedImageLoader extends ImageLoader {

    private Refreshable finalTarget;
    private List<ImageRequestHolder.ImageRequestSource> queued = new LinkedList<ImageRequestHolder.ImageRequestSource>();
    /**
     * Number of started requests that have not yet reached showEmpty or setImageDrawable.
     */
    private int pendingCount;

    public QueuedImageLoader(ImageCacheProvider cacheProvider, Refreshable finalTarget) {
        super(cacheProvider);
        this.finalTarget = finalTarget;
    }

    private void onRequestFinished() {
        pendingCount--;
        if (pendingCount == 0) {
            notifyFinalTarget();
        }
    }

    private void notifyFinalTarget() {
        if (finalTarget != null)
            finalTarget.refresh();
    }

    @Override
    public void load(ImageTarget target, String url, ImageSize callback) {
        // A request with a null target, empty URL or null size is dropped silently and is never
        // counted.
        if (target != null && !TextUtils.isEmpty(url) && callback != null) {
            queued.add(new ImageRequest(new CountingImageTarget(target), url, callback));
        }

    }

    public void loadQueued() {
        // With nothing queued, the final target is refreshed at once.
        if (queued.isEmpty())
            notifyFinalTarget();
        else {
            // The queue is not cleared, so a second loadQueued starts the same requests again and
            // adds to the count.
            for (ImageRequestHolder.ImageRequestSource request : queued) {
                pendingCount++;
                super.load(request.getTarget(),
                        request.getUrl(),
                        request.getCallback());
            }
        }
    }

    /**
     * Wraps the caller's target so that each of the two ending states also reports to
     * onRequestFinished.
     */
    private class CountingImageTarget extends DelegatingImageTarget {

        private CountingImageTarget(ImageTarget target) {
            super(target);
        }

        @Override
        public void showEmpty() {
            super.showEmpty();
            onRequestFinished();
        }

        @Override
        public void setImageDrawable(String url, Drawable drawable) {
            target.setImageDrawable(url, drawable);
            onRequestFinished();
        }


    }


}
