/*
 * Reduces a units-and-statuses result to its ProductUnits part. ProductsListFactory uses it to map
 * the results of the units loader.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.model.objects.ProductUnits;
import eu.pelravex.vas.product.model.UnitsAndStatusesResult;

final class UnitsAndStatusesMapper implements Converter<UnitsAndStatusesResult, ProductUnits> {

    @Override
    public ProductUnits convert(UnitsAndStatusesResult from) {
        return from.getProductUnits();
    }
}
