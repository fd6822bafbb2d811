/*
 * Adds products to the cart by forwarding to a wrapped CartListener. That listener is either
 * passed in or is a CartUpdater built from a fragment manager, an update registry and an update
 * queue. addOrIncrease first searches the pending products-to-add list. On a match it overwrites
 * that product's quantity, and the listener only hears that the cart changed. Otherwise the
 * listener receives the item as a newly added product.
 */
package eu.pelravex.vas.cart;

import android.support.v4.app.FragmentManager;

import eu.pelravex.operations.Queue;
import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.product.OrderableProduct;

import java.math.BigDecimal;
import java.util.List;

public class CartItemsManager extends CartDelegate<CartListener> implements CartProductsListener {
    public CartItemsManager(FragmentManager fragmentManager, CartUpdateRegistry updateRegistry, Queue<? super UpdateCartDocket> cartUpdate) {
        super(new CartUpdater(fragmentManager, updateRegistry, cartUpdate));
    }

    public CartItemsManager(CartListener cartListener) {
        super(cartListener);
    }

    @Override
    public void addOrIncrease(CartItem item, BigDecimal quantity, List<ProductToAdd> productsToAdd) {
        long itemId = item.getId();
        // A product still waiting to be added only gets its quantity replaced.
        boolean exists = false;
        // Compares product ids with the item id and stops at the first match; the quantity is
        // overwritten, not summed, so a pending quantity of 2 with a new quantity of 3 leaves 3.
        for (ProductToAdd productToAdd : productsToAdd) {
            if (productToAdd.getProductId() == itemId) {
                productToAdd.setQuantity(quantity);
                exists = true;
                break;
            }
        }
        if (exists) {
            getDelegate().onCartChanged();
        } else {
            getDelegate().onProductAdded(item, quantity);
        }
    }

    @Override
    public void onProductAdded(OrderableProduct product, BigDecimal quantity) {
        getDelegate().onProductAdded(product, quantity);
    }

    @Override
    public void onProductsToAddChanged(List<ProductToAdd> products) {
        getDelegate().onProductsToAddChanged(products);
    }
}
