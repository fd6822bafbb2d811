/*
 * List row for a cart entry that always reports itself as addable and uses the type name
 * ListItemCart. Its view holder is a CartEntryViewHolder built over the root view and the item
 * list from the base class.
 */
package eu.pelravex.vas.cart;

import android.view.View;

import eu.pelravex.vas.cart.model.Cart;
import eu.pelravex.vas.product.list.ProductsListCurrencyParams;
import eu.pelravex.vas.product.list.items.BaseProductItem;
import eu.pelravex.vas.product.list.items.CartProductViewHolder;
import eu.pelravex.vas.product.list.items.ItemsSource;
import eu.pelravex.vas.product.buttons.ProductButton;

public class CartListItem extends BaseProductItem<CartProductViewHolder<Cart.CartEntry>, Cart.CartEntry> {
    public CartListItem(ProductButton button,
                        Cart.CartEntry cartEntry, int typeId,
                        ProductsListCurrencyParams quantityIndicatorParams) {
        super(cartEntry, button, typeId, quantityIndicatorParams);
    }

    @Override
    protected ItemsSource<Cart.CartEntry> createItemsSource(View rootView) {
        // A new holder is created for each root view, and it is given the item list kept by the
        // base class.
        return new CartEntryViewHolder(rootView, getItemsList());
    }

    @Override
    protected boolean isAddable() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "ListItemCart";
    }

}
