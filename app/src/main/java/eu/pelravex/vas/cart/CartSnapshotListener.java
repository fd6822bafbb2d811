/*
 * Receives each new simplified cart snapshot.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.model.objects.SimplifiedCart;

public interface CartSnapshotListener {
    void onSnapshotChanged(SimplifiedCart cart);
}
