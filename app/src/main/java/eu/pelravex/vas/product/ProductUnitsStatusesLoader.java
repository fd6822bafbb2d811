/*
 * Loads product entries through a previous requester, together with a units-and-statuses result,
 * and fills in each entry's status and unit before passing the entries on. request stores the
 * caller's consumer and starts the chained operation with the internal callback. The chained
 * operation has this loader as its consumer, and accept stores the units-and-statuses result.
 * UnitsAndStatusesCallback then applies that stored result to the entries and forwards them to the
 * stored listener.
 */
package eu.pelravex.vas.product;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.model.objects.ProductUnits;
import eu.pelravex.vas.operations.ChainedOperation;
import eu.pelravex.vas.product.model.UnitsAndStatusesResult;

import java.util.Collection;

public class ProductUnitsStatusesLoader<T extends ProductStatusUnitHolder.ProductEntriesSource, P> implements Consumer, Requester<T, P> {

    private Consumer<T> callback = new UnitsAndStatusesCallback(this);
    private ChainedOperation<UnitsAndStatusesResult, Void, T, P> loader;
    /**
     * Package-visible so UnitsAndStatusesCallback can forward entries to it; each request call
     * replaces it, so one loader serves one caller at a time.
     */
    Consumer<? super T> listener;
    private UnitsAndStatusesResult unitsAndStatuses;

	public ProductUnitsStatusesLoader(Requester<? extends UnitsAndStatusesResult, ? super Void> unitsAndStatusesRequester,
                                      Requester<? extends T, ? super P> previousRequester) {
        this.loader = new ChainedOperation<UnitsAndStatusesResult, Void, T, P>(previousRequester , unitsAndStatusesRequester, this, null);
    }

	/**
	 * Reads the stored result, so accept must have run before entries arrive.
	 */
	void applyUnitsAndStatuses(Collection<? extends ProductStatusUnitHolder> entries) {
        ProductUnits pUnits = unitsAndStatuses.getProductUnits();
        ProductStatuses pStatuses = unitsAndStatuses.getProductStatuses();
        for (ProductStatusUnitHolder item : entries) {
            Long statusId = item.getStatusId();
            // Entries with a null status id keep their current status, and every entry gets its
            // unit looked up by id.
            if (statusId != null) {
                item.setStatus(pStatuses.getStatus(statusId));
            }
            item.setUnit(pUnits.getUnit(item.getUnitId()));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void request(Consumer<? super T> c, P previousParams) {
        this.listener = c;
        loader.request(callback, previousParams);
    }

    public void setUnitsAndStatuses(UnitsAndStatusesResult unitsAndStatuses) {
        this.unitsAndStatuses = unitsAndStatuses;
    }

    @Override
    public void accept(Object result) {
        setUnitsAndStatuses((UnitsAndStatusesResult) result);
    }

}
