/*
 * Starts order placement, either on the placer's chosen path or with an explicit order id.
 */
package eu.pelravex.vas.order.placer;

public interface PlacerListener {

	void startPlacing(OrderResultCallback orderResultCallback);

	void startPlacingWithOrderId(OrderResultCallback orderResultCallback, long orderId);
}
