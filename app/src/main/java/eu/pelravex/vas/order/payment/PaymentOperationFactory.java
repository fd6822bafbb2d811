package eu.pelravex.vas.order.payment;

import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.order.OrderOperations;
import eu.pelravex.vas.order.OrderScreen;
import eu.pelravex.vas.order.model.SimpleOrderResult;
import eu.pelravex.vas.order.payment.model.OrderPaymentMethodParams;

/**
 * Factory for payment method selection operation
 */
public class PaymentOperationFactory {

    /**
     * Create operation for fragment
     * @param orderScreen order screen
     * @param provider operation provider
     * @return single value request operation
     */
    public static ValueRequester<? extends SimpleOrderResult, ? super OrderPaymentMethodParams> create(OrderScreen orderScreen,
            OperationsProvider provider) {
        // The loader runs the screen's primary and secondary actions. The result is wrapped with a
        // monitor for the secondary action, with the screen filling two roles.
        SetPaymentMethodOperation operation = new SetPaymentMethodOperation(OrderOperations.createQuery(provider, orderScreen.getPrimaryAction(), orderScreen.getSecondaryAction(),
                SimpleOrderResult.class),
                provider.getLifecycle(), provider);
        return OrderOperations.wrapWithMonitor(operation, orderScreen.getSecondaryAction(), orderScreen, orderScreen);
    }
}
