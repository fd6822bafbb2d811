/*
 * Product list with no cart: getListController returns null, so every product item is built
 * without a cart entry.
 */
package eu.pelravex.vas.product.list.screen;

import eu.pelravex.vas.model.objects.SimplifiedCart;

public class PlainProductsListFragment extends AbstractProductsListFragment {
    public static PlainProductsListFragment newInstance(Long placeId) {
        return withPlaceArgument(new PlainProductsListFragment(), placeId);
    }

    @Override
    protected SimplifiedCart getListController() {
        return null;
    }
}
