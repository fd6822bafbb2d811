/*
 * An entry with a nullable status id and a unit id, which a loader resolves into full status and
 * unit objects; ProductEntriesSource yields such entries.
 */
package eu.pelravex.vas.product;

import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.model.objects.ProductUnits;

import java.util.Collection;

public interface ProductStatusUnitHolder {

    public interface ProductEntriesSource {

        public Collection<? extends ProductStatusUnitHolder> getEntries();

    }

    void setStatus(ProductStatuses.Status status);

    void setUnit(ProductUnits.Unit unit);

    Long getStatusId();

    long getUnitId();

}
