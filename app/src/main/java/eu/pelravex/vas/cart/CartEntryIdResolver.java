/*
 * Supplies each cart entry's entry id as the hash key that HashKeyComparator compares by.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.base.HashKeyComparator;
import eu.pelravex.vas.cart.model.Cart;

final class CartEntryIdResolver extends HashKeyComparator<Cart.CartEntry> {

    @Override
    protected long hashOf(Cart.CartEntry item) {
        return item.getEntryId();
    }

}
