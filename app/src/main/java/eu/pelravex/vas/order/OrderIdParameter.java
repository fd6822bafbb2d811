/*
 * Adds an order id to request parameters under the key "OrderID", either through configure with
 * the id held since construction or through the static helper.
 */
package eu.pelravex.vas.order;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

public class OrderIdParameter implements Configurer {

  private long orderId;

  public OrderIdParameter(long orderId) {
    this.orderId = orderId;
  }

  public static void addOrderId(Parameters params, Long orderId) {
    params.addParameter("OrderID", orderId);
  }

  @Override
  public void configure(Parameters params) {
    addOrderId(params, orderId);
  }

}
