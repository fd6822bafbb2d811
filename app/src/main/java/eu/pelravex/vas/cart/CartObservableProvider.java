/*
 * Supplies the CartObservable that listeners register with.
 */
package eu.pelravex.vas.cart;

public interface CartObservableProvider {
    CartObservable getCartObservable();
}
