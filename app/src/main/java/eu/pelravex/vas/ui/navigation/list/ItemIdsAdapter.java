/*
 * Item list adapter whose items also supply view ids. getItemIds casts each item to ItemViewIds,
 * so any item that does not implement it throws ClassCastException.
 */
package eu.pelravex.vas.ui.navigation.list;

import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.ui.navigation.ItemViewIds;

public class ItemIdsAdapter extends ItemListAdapter {
    public ItemIdsAdapter(ImageCacheProvider cacheProvider) {
        super(cacheProvider);
    }

    public ItemViewIds getItemIds(int position) {
        return (ItemViewIds) super.getItemAt(position);
    }
}
