/*
 * Callback through which the discounts view reports each new form state.
 */
package eu.pelravex.vas.order.discount;

public interface DiscountsStateListener {
	public void onStateChanged(DiscountsState state);
}
