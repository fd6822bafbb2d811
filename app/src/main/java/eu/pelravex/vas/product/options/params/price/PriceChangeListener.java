/*
 * Callback used by LocalPriceCalculator when selected combination options match no combination.
 */
package eu.pelravex.vas.product.options.params.price;

public interface PriceChangeListener {
	void onNoCombinationFound();
}
