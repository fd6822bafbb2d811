/*
 * Builds a cart list row whose button is a quantity control for the entry, so quantity edits go to
 * the given QuantityChangeListener. create derives the view type id from the style node through
 * ProductViewFactory, then calls the constructor.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.cart.model.Cart;
import eu.pelravex.vas.cart.ui.controls.CartQuantityItem;
import eu.pelravex.vas.cart.ui.controls.QuantityChangeListener;
import eu.pelravex.vas.product.list.ProductsListCurrencyParams;
import eu.pelravex.vas.product.list.items.ProductViewFactory;
import eu.pelravex.vas.quantity.Quantity;

public class CartEntryItem extends CartListItem {

    public CartEntryItem(Cart.CartEntry entry, int typeId, ProductsListCurrencyParams params, QuantityChangeListener listener, Quantity quantity, StyleChildren styles, AppContext context) {
        super(new CartQuantityItem(entry, entry.getName(), quantity, listener, styles, context), entry, typeId, params);
    }

    public static CartEntryItem create(StyleNode node, StyleChildren styles, Cart.CartEntry cartEntry, ProductsListCurrencyParams productCurrencyQuantityIndicatorParams, QuantityChangeListener quantityChangeListener, Quantity maxQuantity, AppContext context) {

        // The layout id chosen for this style node serves as the item's typeId.
        int typeId = ProductViewFactory.layoutIdFor(node);

        // maxQuantity is passed through as the Quantity argument of the quantity control.
        return new CartEntryItem(cartEntry, typeId, productCurrencyQuantityIndicatorParams,
                quantityChangeListener, maxQuantity, styles, context);
    }
}
