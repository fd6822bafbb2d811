/*
 * Supplies each product's entry id, not its product id, as the long key HashKeyComparator works
 * with.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.vas.base.HashKeyComparator;
import eu.pelravex.vas.shoplist.model.ShopList;

final class ProductIdKeyProvider extends HashKeyComparator<ShopList.Product> {

    @Override
    protected long hashOf(ShopList.Product data) {
        return data.getEntryId();
    }
}
