/*
 * Receives loaded entries for a ProductUnitsStatusesLoader, resolves their statuses and units on
 * the owner, then passes the same source to the owner's listener.
 */
package eu.pelravex.vas.product;

import eu.pelravex.operations.Consumer;

class UnitsAndStatusesCallback implements Consumer {

    final ProductUnitsStatusesLoader owner;

    UnitsAndStatusesCallback(ProductUnitsStatusesLoader owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public void onLoaded(ProductStatusUnitHolder.ProductEntriesSource entriesSource) {
        owner.applyUnitsAndStatuses(entriesSource.getEntries());
        // Depends on request having set the owner's listener first.
        owner.listener.accept(entriesSource);
    }

    @Override
    public void accept(Object result) {
        onLoaded((ProductStatusUnitHolder.ProductEntriesSource) result);
    }

}
