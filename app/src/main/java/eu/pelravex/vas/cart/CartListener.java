/*
 * Combines item updates and product-list events with a general change notification.
 */
package eu.pelravex.vas.cart;

public interface CartListener extends CartItemUpdater, CartProductsListener {
    void onCartChanged();
}
