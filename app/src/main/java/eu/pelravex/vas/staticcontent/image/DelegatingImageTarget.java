/*
 * Forwards every ImageTarget call to a wrapped target unchanged, so subclasses can override single
 * methods and still reach the wrapped target.
 */
package eu.pelravex.vas.staticcontent.image;

import android.graphics.drawable.Drawable;

public class DelegatingImageTarget implements ImageTarget {

    /**
     * Protected so subclasses such as QueuedImageLoader's CountingImageTarget can call the wrapped
     * target directly.
     */
    protected ImageTarget target;

    public DelegatingImageTarget(ImageTarget target) {
        this.target = target;
    }

    @Override
    public void showPlaceholder() {
        target.showPlaceholder();
    }

    @Override
    public boolean isCurrentUrl(String currentUrl) {
        return target.isCurrentUrl(currentUrl);
    }

    @Override
    public void showEmpty() {
        target.showEmpty();
    }

    @Override
    public String getCurrentUrl() {
        return target.getCurrentUrl();
    }

    @Override
    public void setCurrentUrl(String url) {
        target.setCurrentUrl(url);
    }

    @Override
    public void setImageDrawable(String url, Drawable drawable) {
        target.setImageDrawable(url, drawable);
    }

}
