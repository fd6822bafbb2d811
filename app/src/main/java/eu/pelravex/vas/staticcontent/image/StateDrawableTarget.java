/*
 * Image target that collects drawables for the URLs a StateMap assigns to view states. After each
 * arrival it rebuilds a state-list drawable from everything received so far. It passes that
 * drawable to a SingleDrawableCallback, which by default sets it as a view's background.
 * Placeholder and empty states do nothing. Any URL in the map counts as current, so results for
 * every state URL are accepted.
 */
package eu.pelravex.vas.staticcontent.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import eu.pelravex.android.style.StateMap;
import eu.pelravex.android.style.ViewState;
import eu.pelravex.android.utils.DrawableUtils;

import java.util.HashMap;
import java.util.Map;

public class StateDrawableTarget implements ImageTarget {

    private DrawableCache.SingleDrawableCallback callbackView;
    private StateMap<String> keyProvider;
    private String url;
    /**
     * Received drawables keyed by URL. They are kept across calls so each later arrival is
     * combined with the earlier ones.
     */
    private Map<String, Drawable> drawables;

    public StateDrawableTarget(View view, StateMap<String> keyProvider) {
        this.callbackView = new ViewDrawableCallback(this, view);
        this.keyProvider = keyProvider;
        drawables = new HashMap<String, Drawable>();
    }

    public StateDrawableTarget(DrawableCache.SingleDrawableCallback callback, StateMap<String> keyProvider) {
        this.callbackView = callback;
        this.keyProvider = keyProvider;
        drawables = new HashMap<String, Drawable>();
    }


    @Override
    public void showPlaceholder() {
    }

    protected void applyDrawable(String url, Drawable drawable) {
        callbackView.onDrawableLoaded(url, drawable);
    }

    @Override
    public boolean isCurrentUrl(String currentUrl) {
        // Matches any URL mapped to a state, not just the last one set, so results for all state
        // URLs of this target get applied.
        return keyProvider.containsValue(currentUrl);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public String getCurrentUrl() {
        return url;
    }

    @Override
    public void setCurrentUrl(String url) {
        this.url = url;
    }

    /**
     * synchronized guards the drawables map. A state whose drawable has not arrived is passed to
     * makeStateListDrawable as null.
     */
    @Override
    public synchronized void setImageDrawable(String url, Drawable drawable) {
        // A null drawable is ignored, which leaves the previously applied combination in place.
        if (drawable != null) {
            drawables.put(url, drawable);
            // Example: NORMAL maps to a.png and PRESSED to b.png. When a.png arrives, the list is
            // built with only normal set. When b.png arrives, it is rebuilt with both.
            Drawable normal = drawables.get(keyProvider.get(ViewState.NORMAL));
            Drawable focused = drawables.get(keyProvider.get(ViewState.FOCUSED));
            Drawable pressed = drawables.get(keyProvider.get(ViewState.PRESSED));
            Drawable selected = drawables.get(keyProvider.get(ViewState.SELECTED));
            Drawable disabled = drawables.get(keyProvider.get(ViewState.DISABLED));

            // The url passed on is the one just received, although the drawable covers every
            // state.
            applyDrawable(url, DrawableUtils.makeStateListDrawable(normal, focused, pressed, selected, disabled));
        }
    }

}
