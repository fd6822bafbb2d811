/*
 * Callback with an out-of-range requested value and the model's current bounds.
 */
package eu.pelravex.vas.quantity;

public interface OnQuantityExceedListener {
	void onQuantityExceeded(Quantity value, Quantity min, Quantity max);
}
