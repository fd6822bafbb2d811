/*
 * On pause, hands every item still pending in the owning DeferredRemovalAdapter to its
 * onItemRemoved and empties the pending set.
 */
package eu.pelravex.vas.ui.listbinding;

import eu.pelravex.android.lifecycle.LifecycleAdapter;

import java.util.ArrayList;
import java.util.List;

class PendingFlushListener extends LifecycleAdapter {
    final DeferredRemovalAdapter owner;

    PendingFlushListener(DeferredRemovalAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onPause() {
        // Copy first, because onItemRemoved removes from pendingItems, which would break iteration
        // over the live set.
        List<Object> items = new ArrayList(owner.pendingItems);
        owner.pendingItems.clear();
        for (Object o : items) {
            owner.onItemRemoved(o);
        }
    }
}
