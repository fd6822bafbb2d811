/*
 * Handles a tap on a row's remove button by finding the cart entry with the same entry id among
 * the fragment's list rows and removing it through the fragment.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.cart.model.Cart;
import eu.pelravex.vas.list.items.BaseListItem;

class CartEntryDeletedListener implements EntrySelectionListener {
    final CartFragment fragment;

    CartEntryDeletedListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntrySelected(SelectableEntry entry) {
        // This is a linear scan over all rows that skips rows whose data is not a cart entry. The
        // break stops at the first match, so at most one entry is removed per tap.
        for (BaseListItem<?> item : fragment.getAdapter().getItems()) {
            if (!(item.getData() instanceof Cart.CartEntry)) {
                continue;
            }
            Cart.CartEntry modelEntry = (Cart.CartEntry) item.getData();
            // Cart entries carry no variant id, so the entry id alone identifies the row.
            if (entry.getEntryIdValue() == modelEntry.getEntryIdValue()) {
                fragment.removeEntryAndRefresh(modelEntry);
                break;
            }
        }
    }
}
