/*
 * Lets listeners subscribe to and unsubscribe from cart snapshot updates.
 */
package eu.pelravex.vas.cart;

public interface CartObservable {
    void addListener(CartSnapshotListener listener);

    void removeListener(CartSnapshotListener listener);
}
