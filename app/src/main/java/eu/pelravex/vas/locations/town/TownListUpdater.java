/*
 * Refills an item list adapter with one radio item per town, in the collection's order, then tells
 * the adapter its data changed so the list redraws. An empty collection clears the list.
 */
package eu.pelravex.vas.locations.town;

import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.RadioItem;
import eu.pelravex.vas.ui.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TownListUpdater implements Consumer<Collection<Town>> {

    private ItemListAdapter adapter;

    public TownListUpdater(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    private BaseListItem toListItem(Town town){
    	// Each item carries the town itself, its name as text and the style key; a town with a
    	// null name throws here.
    	return new RadioItem(town, town.getTownName().toString(), "ListItemTown");
    }
    
    @Override
    public void accept(Collection<Town> towns) {
        List<BaseListItem> textItems = new ArrayList<BaseListItem>(towns.size());
        for (Town town : towns) {
            textItems.add(toListItem(town));
        }
        adapter.setItemsList(textItems);
        adapter.notifyDataSetChanged();
    }
}
