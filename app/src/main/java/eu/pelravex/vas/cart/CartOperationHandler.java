/*
 * Routes cart action events in priority order. Any event with a failure reason notifies the
 * failure listener. Otherwise, a registration whose first action is CLEAR_CART loads the handle.
 * Otherwise, events that have a cycle go to the base sync handling, and events matching none of
 * these cases are ignored.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.operations.ActionEvent;
import eu.pelravex.vas.operations.NetworkQuery;

public class CartOperationHandler extends CartSyncListener<ActionEvent> {

    private CartFailureListener failureListener;
    
    public CartOperationHandler(CartFailureListener operationFail, CartSummaryLifecycle lifecycle) {
        super(lifecycle);
        failureListener = operationFail;
    }

    @Override
    public void handle(ActionEvent action, LoadHandle handle, NetworkQuery request) {
        if (action.getOperationFailureReason() != null) {
            failureListener.onFailure();
        } else if (action.isRegistration() && action.getFirst() == ActionType.CLEAR_CART){
            handle.load();
        } else if (action.getCycle() != null) {
            super.handle(action, handle, request);
        }
    }
}
