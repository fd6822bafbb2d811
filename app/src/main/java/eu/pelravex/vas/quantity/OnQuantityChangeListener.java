/*
 * Callback with the new stored value after QuantityUpdater changes it.
 */
package eu.pelravex.vas.quantity;

public interface OnQuantityChangeListener {
	void onQuantityChanged(Quantity value);
}
