/*
 * Handles each delivery result for OrderDeliveryFragment: the fragment first copies it into its
 * order data and refreshes the form, then its controller continues without a choice.
 */
package eu.pelravex.vas.order.address.delivery;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.order.ExtendedOrderResult;

class DeliveryResultListener implements Consumer<ExtendedOrderResult> {

	final OrderDeliveryFragment owner;

	DeliveryResultListener(OrderDeliveryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void accept(ExtendedOrderResult result) {
		owner.handleOrderResult(result);
		owner.getController().continueWithoutChoice();
	}
}
