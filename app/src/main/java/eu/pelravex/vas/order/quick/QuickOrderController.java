/*
 * Confirmation controller for the quick order. Its flag resolution also requires the owner
 * fragment to be ready to submit.
 */
package eu.pelravex.vas.order.quick;

import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.order.OrderStepFragment;
import eu.pelravex.vas.order.confirmation.OrderConfirmationController;
import eu.pelravex.vas.ui.Consumer;

class QuickOrderController extends OrderConfirmationController {
    final QuickOrderFragment owner;

    QuickOrderController(QuickOrderFragment owner, OrderStepFragment context, Consumer booleanConsumer,
        ValueRequester discountOperation) {
        super(context, booleanConsumer, discountOperation);
        this.owner = owner;
    }

    @Override
    protected boolean resolveFlag(boolean flag) {
        // Example: with flag true, a chosen method that needs an address and no street in the
        // order's delivery address, this returns false.
        return flag && owner.isReadyToSubmit();
    }
}
