/*
 * Queue front for cart update dockets. enqueue requests the update operation with the docket and
 * passes itself as the consumer. accept then unpacks the UpdateCartResult into a summary and a
 * simplified cart for the CartUpdateListener.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.cart.model.UpdateCartResult;
import eu.pelravex.vas.model.objects.UpdateCartDocket;

/**
 * Sends cart update dockets and passes the resulting summary and cart to the listener.
 */
public class UpdateCartCallback implements Consumer, Queue<UpdateCartDocket> {

    private CartUpdateListener cartListener;
    private ValueRequester<? extends UpdateCartResult, ? super UpdateCartDocket> operation;

    public UpdateCartCallback(CartUpdateListener cartListener, ValueRequester<? extends UpdateCartResult, ? super UpdateCartDocket> operation) {
        this.cartListener = cartListener;
        this.operation = operation;
    }

    public void handleResult(UpdateCartResult result) {
        cartListener.onCartUpdated(result.getCartSummary(), result.getSimplifiedCart());
    }

    @Override
    public void enqueue(UpdateCartDocket object) {
        operation.request(this, object);
    }

    @Override
    public void accept(Object object) {
        handleResult((UpdateCartResult) object);
    }
}
