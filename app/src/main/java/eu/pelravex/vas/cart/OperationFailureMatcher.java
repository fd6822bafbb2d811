/*
 * Matches action events that carry a failure reason, so failed operations pass the cart operation
 * cache.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.event.Filter;
import eu.pelravex.vas.operations.ActionEvent;

final class OperationFailureMatcher implements Filter<ActionEvent> {


    @Override
    public boolean test(ActionEvent object) {
        return object.getOperationFailureReason() != null;
    }
}
