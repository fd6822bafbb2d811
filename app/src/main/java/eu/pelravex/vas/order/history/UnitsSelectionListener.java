/*
 * Priced product that is told when product units are selected.
 */
package eu.pelravex.vas.order.history;

import eu.pelravex.vas.model.objects.ProductUnits;

public interface UnitsSelectionListener extends PricedProduct {

	void onUnitsSelected(ProductUnits resultUnits);
}
