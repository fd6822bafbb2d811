/*
 * Supplies the DrawableCache for a stored Context: the context's own cache if it implements
 * ImageCacheProvider, otherwise DrawableCache.EMPTY.
 */
package eu.pelravex.vas.staticcontent.image;

import android.content.Context;

public class ContextCacheProvider implements ImageCacheProvider {

    private Context context;

    public ContextCacheProvider(Context context) {
        this.context = context;
    }

    @Override
    public DrawableCache getCache() {
        return DrawableCache.forContext(context);
    }
}
