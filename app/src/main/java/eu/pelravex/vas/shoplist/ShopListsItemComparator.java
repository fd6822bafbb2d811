/*
 * Uses a shop-list item's id as its hash key and also requires equal names for two items to be
 * equal.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.vas.base.HashKeyComparator;
import eu.pelravex.vas.shoplist.model.ShopListsItem;

final class ShopListsItemComparator extends HashKeyComparator<ShopListsItem> {

  @Override
  protected long hashOf(ShopListsItem t) {
    return t.getId();
  }

  @Override
  public boolean isEqual(ShopListsItem first, ShopListsItem second) {
    // Example: same id with names "Milk" and "Dairy" gives not equal. A null name on the first
    // item throws.
    return first.getName().equals(second.getName()) && super.isEqual(first, second);
  }

}
