/*
 * Callback given a boolean flag; DeliveryParamsController passes its form validity here.
 */
package eu.pelravex.vas.order.address.delivery;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
