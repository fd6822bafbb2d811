/*
 * Builds the requester that sends an order's discount choices and returns a full order result.
 */
package eu.pelravex.vas.order.confirmation;

import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.order.FullOrderResult;
import eu.pelravex.vas.order.OrderOperations;
import eu.pelravex.vas.order.OrderScreen;
import eu.pelravex.vas.order.discount.SetOrderDiscountsOperation;
import eu.pelravex.vas.order.discount.model.OrderDiscountsParams;

public class OrderCalculatorFactory {

  public static ValueRequester<? extends FullOrderResult, ? super OrderDiscountsParams> createDiscountCalculator(OrderScreen orderScreen,
      OperationsProvider provider) {
    // The query gets the primary action as its failure action and the secondary as its warning
    // action. The monitor wrapper gets the secondary action again as its success action, with the
    // screen as both refresh listener and invalid-state listener.
    return OrderOperations.wrapWithMonitor(new SetOrderDiscountsOperation(OrderOperations.createQuery(provider, orderScreen
        .getPrimaryAction(), orderScreen.getSecondaryAction(), FullOrderResult.class), provider.getLifecycle(), provider), orderScreen
        .getSecondaryAction(), orderScreen, orderScreen);
  }

}
