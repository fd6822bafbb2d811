/*
 * Collects pending cart changes in a CartEntriesKeeper: entries whose quantity changed and
 * products to add. Each change calls onCartChanged, which enqueues this object with the registry
 * under its class name. When the registry runs it, run drains both collections into one
 * UpdateCartDocket and puts it on the queue. The constructor enqueues and flushes once, so changes
 * still held by a reused keeper are sent. Items without an entry id go back to the calling adder
 * instead of being recorded here.
 */
package eu.pelravex.vas.cart;

import android.support.v4.app.FragmentManager;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.product.OrderableProduct;
import eu.pelravex.vas.utils.collection.ParcelableLongSparseArray;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CartUpdater implements Deliverable, CartListener {
    private CartEntriesKeeper entriesKeeper;
    private CartUpdateRegistry registry;
    private Queue<? super UpdateCartDocket> queue;

    public CartUpdater(final FragmentManager manager, final StateRegistry stateRegistry, final Source<LifecycleEvent> lifecycleSource, final Queue<? super UpdateCartDocket> queue) {
        // Uses a DelayedCartScheduler, built from the manager, the lifecycle source and the state
        // registry, as the registry.
        this(manager, new DelayedCartScheduler(manager, lifecycleSource, stateRegistry), queue);
    }

    public CartUpdater(final FragmentManager manager, final CartUpdateRegistry registry, final Queue<? super UpdateCartDocket> queue) {
        this.registry = registry;
        this.queue = queue;
        // The keeper must be in place before the flush below, because run reads from it.
        this.restoreEntriesKeeper(manager);
        this.registry.enqueueAndFlush(this, this.getKey());
    }

    private void restoreEntriesKeeper(final FragmentManager manager) {
        // Without a manager, the keeper lives only in this object.
        if(manager == null) {
            this.createEntriesKeeper();
        } else {
            // Reuses a keeper already added to this manager, together with any changes it still
            // holds.
            this.entriesKeeper = (CartEntriesKeeper)manager.findFragmentByTag("CartUpdater.ENTRIES_KEEPER_TAG");
            if(this.entriesKeeper == null) {
                this.createEntriesKeeper();
                // The commit is asynchronous, but the field already points at the new keeper, so
                // it can be used at once.
                manager.beginTransaction().add(this.entriesKeeper, "CartUpdater.ENTRIES_KEEPER_TAG").commit();
            }
        }

    }

    private void addProductToAdd(final ProductToAdd productToAdd) {
        this.entriesKeeper.addProductToAdd(productToAdd);
    }

    private void createEntriesKeeper() {
        this.entriesKeeper = new CartEntriesKeeper();
    }

    private ParcelableLongSparseArray<UpdateCartDocket.EntryToUpdate> getUpdateEntries() {
        return this.entriesKeeper.getUpdateEntries();
    }

    private String getKey() {
        // Every instance of this class uses the same key, "CartUpdater".
        return this.getClass().getSimpleName();
    }

    private List<ProductToAdd> drainProductsToAdd() {
        // Copies before clearing, so the returned list is unaffected by the clear and by later
        // additions.
        ArrayList res = new ArrayList(this.entriesKeeper.getProductsToAddList());
        this.entriesKeeper.getProductsToAddList().clear();
        return res;
    }

    private List<UpdateCartDocket.EntryToUpdate> drainUpdateEntries() {
        List res = this.copyUpdateEntries();
        // Clearing after the copy means a pending update goes into only one docket.
        this.getUpdateEntries().clear();
        return res;
    }

    private List<UpdateCartDocket.EntryToUpdate> copyUpdateEntries() {
        ArrayList res = new ArrayList(this.getUpdateEntries().size());

        // Collects the values by index position and leaves the keys behind.
        for(int i = 0; i < this.getUpdateEntries().size(); ++i) {
            res.add(this.getUpdateEntries().valueAt(i));
        }

        return res;
    }

    public void run() {
        // Drains entries before products to add; both collections are empty after this call.
        this.queue.enqueue(new UpdateCartDocket(this.drainUpdateEntries(), this.drainProductsToAdd()));
    }

    public void applyUpdate(final CartItemAdder updater, final CartItem entry, BigDecimal newQuantity) {
        if(entry.getEntryId() == null) {
            // With no entry id there is nothing to update, so the adder gets the keeper's live
            // list of products to add or increase. onCartChanged is not called on this path.
            updater.addOrIncrease(entry, newQuantity, this.entriesKeeper.getProductsToAddList());
        } else {
            // Records the new quantity together with the entry's id, attributes and optional id,
            // then schedules delivery.
            this.entriesKeeper.putEntryToUpdate(new UpdateCartDocket.EntryToUpdate(entry.getEntryId().longValue(), newQuantity, entry.getAttributes(), entry.getOptionalId()));
            this.onCartChanged();
        }

    }

    public void onProductAdded(OrderableProduct product, BigDecimal quantity) {
        // Copies the product's id, optional id and attributes, with the given quantity, into a new
        // ProductToAdd.
        this.addProductToAdd(new ProductToAdd(product.getId(), quantity, product.getOptionalId(), product.getAttributes()));
        this.onCartChanged();
    }

    public void onProductsToAddChanged(List<ProductToAdd> productsToAdd) {
        for(ProductToAdd productToAdd : productsToAdd) {
            this.addProductToAdd(productToAdd);
        }

        // One change notification follows the whole batch, even when the list is empty.
        this.onCartChanged();
    }

    public void onCartChanged() {
        this.registry.enqueue(this, this.getKey());
    }
}
