/*
 * Lists the states a discounts form can report to its listener.
 */
package eu.pelravex.vas.order.discount;

public enum DiscountsState {
	VALID, EMPTY, INVALID, NOT_FILLED, CALCULATED
}
