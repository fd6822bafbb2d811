/*
 * Holds drawables in a size-bounded DrawableLruCache and hands out new Drawable instances that
 * share the cached state. All lookups go through getCachedDrawable: directly, through the
 * DrawableLoader method loadDrawable, or in bulk on an AsyncTask via loadDrawables. Bulk results
 * reach a DrawablesCallback in onPostExecute, on the main thread. forContext picks a context's own
 * cache or the shared EMPTY one. Access to the LRU map is synchronized on the map because the bulk
 * task reads it from a worker thread.
 */
package eu.pelravex.vas.staticcontent.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;

import eu.pelravex.android.style.DrawableLoader;

import java.util.ArrayList;
import java.util.List;

public class DrawableCache implements DrawableLoader {

    /**
     * EMPTY is a working cache with its own DrawableLruCache, so all contexts without a provider
     * share this one instance.
     */
    public static final DrawableCache EMPTY = new DrawableCache();
    private final LruCache<String, Drawable> lruCache;


    public static DrawableCache forContext(Context context) {
        if (context instanceof ImageCacheProvider)
            return ((ImageCacheProvider) context).getCache();
        else
            return EMPTY;
    }

    public DrawableCache() {
        lruCache = new DrawableLruCache();
    }

    @Override
    public Drawable loadDrawable(String key) {
        return getCachedDrawable(key);
    }

    public void loadDrawables(List<String> keys, DrawablesCallback callback) {
        if (keys != null && callback != null) {
            // A null key list or null callback makes this a no-op, and the callback is then never
            // called.
            new LoadDrawablesTask(keys, callback).execute((Void[]) null);
        }
    }

    /**
     * Pobiera nowy obrazek z bufora. Jest to klon danych obrazka, każdej nowej wartości nadawany jest nowy obiekt Drawable opakowujący
     * te same, cached dane.
     */
    public Drawable getCachedDrawable(String key) {
        if (key != null) {
            synchronized (lruCache) {
                // On a miss, LruCache.get calls DrawableLruCache.create, which loads the drawable
                // from its key. The lock is therefore held during that load, and the result is
                // null only when the load yields null.
                Drawable drawable = lruCache.get(key);
                // newDrawable gives each caller its own Drawable over the shared constant state,
                // so bounds set on one copy leave the cached entry unchanged.
                return drawable != null ? drawable.getConstantState().newDrawable() : null;
            }
        } else {
            return null;
        }
    }

    private class LoadDrawablesTask extends AsyncTask<Void, Void, List<Drawable>> {

        private List<String> keys;
        private DrawablesCallback callback;

        private LoadDrawablesTask(List<String> keys, DrawablesCallback callback) {
            this.keys = keys;
            this.callback = callback;
        }

        @Override
        protected List<Drawable> doInBackground(Void... params) {
            // The result holds one entry per key in the same order, with null wherever nothing was
            // found or loaded.
            List<Drawable> result = new ArrayList<Drawable>(keys.size());
            for (String key : keys)
                result.add(getCachedDrawable(key));
            return result;
        }

        @Override
        protected void onPostExecute(List<Drawable> result) {
            callback.onLoaded(keys, result);
        }
    }

    public interface DrawablesCallback {

        void onLoaded(List<String> keys, List<Drawable> drawables);

    }

    public static abstract class SingleDrawableCallback implements DrawablesCallback {

        @Override
        public void onLoaded(List<String> keys, List<Drawable> drawables) {
            // Only the first key and the first drawable are passed on; if either list is empty, no
            // call is made.
            if (!keys.isEmpty() && !drawables.isEmpty())
                onDrawableLoaded(keys.get(0), drawables.get(0));
        }

        public abstract void onDrawableLoaded(String key, Drawable drawable);
    }

}
