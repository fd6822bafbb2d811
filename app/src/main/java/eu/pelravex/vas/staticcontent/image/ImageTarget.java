/*
 * Callbacks through which ImageLoader shows the placeholder, empty or loaded state and tracks
 * which URL a view currently expects.
 */
package eu.pelravex.vas.staticcontent.image;

import android.graphics.drawable.Drawable;

public interface ImageTarget {
    void showPlaceholder();

    boolean isCurrentUrl(String currentUrl);

    void showEmpty();

    String getCurrentUrl();

    void setCurrentUrl(String url);

    void setImageDrawable(String url, Drawable drawable);
}
