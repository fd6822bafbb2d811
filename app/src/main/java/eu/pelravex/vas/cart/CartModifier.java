/*
 * Sends quantity changes through the delegate updater and forwards add-or-increase requests to a
 * separate CartItemAdder.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.model.objects.ProductToAdd;

import java.math.BigDecimal;
import java.util.List;

public class CartModifier extends CartDelegate<CartItemUpdater> {
    private CartItemAdder adder;

    public CartModifier(CartItemUpdater delegate, CartItemAdder adder) {
        super(delegate);
        this.adder = adder;
    }

    public void modifyEntry(CartItem entry, BigDecimal newQuantity) {
        // Passes itself as the adder, so any add-or-increase callback from the updater reaches the
        // injected adder.
        this.getDelegate().applyUpdate(this, entry, newQuantity);
    }

    public void addOrIncrease(CartItem selectableEntry, BigDecimal quantity, List<ProductToAdd> productsToAdd) {
        this.adder.addOrIncrease(selectableEntry, quantity, productsToAdd);
    }
}
