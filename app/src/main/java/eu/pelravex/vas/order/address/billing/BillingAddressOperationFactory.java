/*
 * Builds the operation that sets an order's billing address. A query of the order screen's primary
 * and secondary actions expects a SingleQueryResponse. It is wrapped in a
 * SetBillingAddressOperation bound to the controller's lifecycle, then in a monitor tied to the
 * secondary action and the order screen.
 */
package eu.pelravex.vas.order.address.billing;

import eu.pelravex.operations.Loader;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.order.OrderOperations;
import eu.pelravex.vas.order.OrderScreen;
import eu.pelravex.vas.order.address.AddressOrderOperation;

public class BillingAddressOperationFactory {
    public static ValueRequester<? extends SingleQueryResponse, ? super AddressOrderOperation> createOperation(BaseController controller, OrderScreen orderScreen) {
        Loader query = OrderOperations.createQuery(controller, orderScreen.getPrimaryAction(), orderScreen.getSecondaryAction(), SingleQueryResponse.class);
        return OrderOperations.wrapWithMonitor(new SetBillingAddressOperation(query, controller.getLifecycle(), controller),
                orderScreen.getSecondaryAction(),
                orderScreen,
                orderScreen);
    }
}
