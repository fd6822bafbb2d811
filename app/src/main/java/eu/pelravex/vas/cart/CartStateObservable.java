/*
 * Remembers the latest cart snapshot and passes it to registered listeners, replaying it to any
 * listener that joins later.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.model.objects.SimplifiedCart;

import java.util.LinkedList;
import java.util.List;

public class CartStateObservable implements CartObservable, CartSnapshotListener {
    private SimplifiedCart cart;
    private List<CartSnapshotListener> listeners = new LinkedList();

    public void clearListeners() {
        this.listeners.clear();
    }

    public void addListener(CartSnapshotListener listener) {
        this.listeners.add(listener);
        // A late listener gets the stored snapshot at once; a listener added before the first
        // snapshot waits for the next one.
        if(this.cart != null) {
            listener.onSnapshotChanged(this.cart);
        }

    }

    public void onSnapshotChanged(SimplifiedCart cart) {
        // Stored first so that later addListener calls replay this snapshot.
        this.cart = cart;

        // Listeners are called in the order they were added. Adding or removing a listener from
        // inside this loop would break the iteration.
        for(CartSnapshotListener listener : this.listeners) {
            listener.onSnapshotChanged(cart);
        }

    }

    public void removeListener(CartSnapshotListener listener) {
        // If a listener was added twice, only its first registration is removed.
        this.listeners.remove(listener);
    }
}
