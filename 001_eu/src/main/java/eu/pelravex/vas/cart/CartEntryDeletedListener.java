package eu.pelravex.vas.cart;

import eu.pelravex.vas.cart.model.Cart;
import eu.pelravex.vas.list.items.BaseListItem;

class CartEntryDeletedListener implements EntrySelectionListener {
    final CartFragment fragment;

    CartEntryDeletedListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Matches on both entry id and variant id and removes only the first match. Rows whose data is
     * not a CartEntry are skipped.
     */
    @Override
    public void onEntryDeleted(SelectableEntry entry) {
        for (BaseListItem<?> item : fragment.getAdapter().getItems()) {
            if (!(item.getData() instanceof Cart.CartEntry)) {
                continue;
            }
            Cart.CartEntry modelEntry = (Cart.CartEntry) item.getData();
            if ((entry.getEntryId() == modelEntry.getEntryId()) && (entry.getVariantId() == modelEntry.getVariantId())) {
                fragment.removeEntryAndRefresh(modelEntry);
                break;
            }
        }
    }
}
