/*
 * Raw consumer that passes calculation results to the controller's applyOrderResult.
 */
package eu.pelravex.vas.order.confirmation;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.order.FullOrderResult;

class OrderResultCallback implements Consumer {

  final OrderConfirmationController controller;

  OrderResultCallback(OrderConfirmationController controller) {
    this.controller = controller;
  }

  public void onFullResult(FullOrderResult result) {
    controller.applyOrderResult(result);
  }

  @Override
  public void accept(Object result) {
    // The cast means any value that is not a FullOrderResult throws ClassCastException.
    onFullResult((FullOrderResult) result);

  }
}
