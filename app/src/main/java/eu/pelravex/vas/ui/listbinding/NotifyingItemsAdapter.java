/*
 * Filtered collection over a list adapter's items that redraws the owning adapter after each
 * accepted item.
 */
package eu.pelravex.vas.ui.listbinding;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.adapters.FilteredCollection;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.base.EqualityChecker;

final class NotifyingItemsAdapter extends FilteredCollection {
    final ItemListAdapter owner;

    NotifyingItemsAdapter(Iterable iterable, Converter treeToListItem, EqualityChecker equalityChecker, ItemListAdapter owner) {
        super(iterable, treeToListItem, equalityChecker);
        this.owner = owner;
    }

    @Override
    public void accept(Object item) {
        super.accept(item);
        // Runs after super.accept so the owning list redraws only once the collection has handled
        // the item.
        this.owner.notifyDataSetChanged();
    }
}
