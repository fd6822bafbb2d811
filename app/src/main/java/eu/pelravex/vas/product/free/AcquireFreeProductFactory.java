/*
 * Builds the operation that sends a free-product order to the server. It pairs a loader producing
 * SingleQueryResponse with the same provider, which must also act as the ContextInfoProvider the
 * operation takes.
 */
package eu.pelravex.vas.product.free;

import eu.pelravex.operations.Loader;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.product.free.model.FreeProductOrder;

public class AcquireFreeProductFactory {

    public static ValueRequester<? extends SingleQueryResponse, ? super FreeProductOrder> createOperation(OperationsProvider operations) {
        Loader loader = OperationFactory.createOperation(operations, SingleQueryResponse.class);
        return new AcquireFreeProductOperation(loader, operations);
    }
}
