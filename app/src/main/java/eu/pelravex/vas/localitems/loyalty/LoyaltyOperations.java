/*
 * Builds the two loyalty card operations used by the add card screen. The add operation wraps a
 * SingleQueryResponse operation from OperationFactory, whose RefreshCallback refreshes the target
 * on an error, and it is tied to the controller's lifecycle. The types operation wraps the loader
 * registered for LoyaltyTypesResult in a fixed types query.
 */
package eu.pelravex.vas.localitems.loyalty;

import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyCardParams;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyTypesResult;
import eu.pelravex.vas.windows.Refreshable;

public class LoyaltyOperations {

	public static ValueRequester<? extends SingleQueryResponse, ? super LoyaltyCardParams> createLoyaltyCardOperation(
			BaseController controller, Refreshable target) {
		return new AddLoyaltyCardOperation(OperationFactory.createOperation(
				SingleQueryResponse.class, controller, new RefreshCallback(target)),
				controller.getLifecycle());
	}

	public static Requester<? extends LoyaltyTypesResult, Void> createLoyaltyTypesOperation(
			OperationsProvider controller) {
		return new LoyaltyTypesOperation(controller.getOperations().getLoader(LoyaltyTypesResult.class));
	}

}
