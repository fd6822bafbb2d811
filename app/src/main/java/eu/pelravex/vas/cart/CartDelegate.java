/*
 * Base for cart item adders that forward work to a wrapped delegate, which subclasses reach
 * through getDelegate.
 */
package eu.pelravex.vas.cart;

public abstract class CartDelegate<C extends CartItemUpdater> implements CartItemAdder {
    private C delegate;

    protected CartDelegate(C delegate) {
        this.delegate = delegate;
    }

    protected C getDelegate() {
        return delegate;
    }
}
