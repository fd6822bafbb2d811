/*
 * Receives the id of an order picked in an order history list.
 */
package eu.pelravex.vas.order.history.list;

public interface OnOrderSelectedListener {
	void onOrderSelected(long id);
}
