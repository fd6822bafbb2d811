/*
 * What a products list screen needs from its presenter: category access, comparison and click
 * handling, and item converters created for a given level view type.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.vas.items.list.CategoriesAccess;
import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.model.objects.AbsItemsListInfo;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;

public interface ProductsListItemsProvider extends CategoriesAccess, ComparedProductsConsumer, ProductClickListener {

    ItemConverter<ProductListItem> createItems(AbsItemsListInfo.LevelInfo.ViewType viewType);
}
