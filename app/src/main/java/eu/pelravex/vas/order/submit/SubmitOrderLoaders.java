/*
 * Assembles the order-submit pipeline. A generic query loader typed to SubmitOrderResult is built
 * from the controller. It is wrapped in a SubmitOrderOperation that turns an order id into a
 * query, and that operation is wrapped again with the warning action and both listeners. The
 * returned requester takes a Long order id and yields a single-query result whose payload is a
 * string-keyed map.
 */
package eu.pelravex.vas.order.submit;

import eu.pelravex.operations.Loader;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.order.InvalidStateListener;
import eu.pelravex.vas.order.OrderAction;
import eu.pelravex.vas.order.OrderOperations;
import eu.pelravex.vas.order.OrderRefreshListener;

import java.util.Map;

public class SubmitOrderLoaders {
    /**
     * Builds the submit loader. The query operation is wrapped by OrderOperations.wrapWithMonitor
     * together with warningAction and both listeners.
     */
    public static ValueRequester<? extends SingleQueryResult<Map<String, Object>>, ? super Long> createSubmitOrderLoader(BaseController baseController,
            OrderAction warningAction, OrderAction failureAction, OrderRefreshListener refreshListener, InvalidStateListener invalidStateListener) {
        // The same controller serves as the OperationsProvider for this loader. Below it is also
        // used as the lifecycle source and the context provider for the operation.
        Loader<NetworkQuery, SubmitOrderResult> operations = createResultOperation(baseController, failureAction, warningAction);

        return OrderOperations.wrapWithMonitor(new SubmitOrderOperation(operations, baseController.getLifecycle(), baseController), warningAction, refreshListener, invalidStateListener);
    }

    /**
     * @return operation that runs the submit order query and yields its result
     */
    private static Loader<NetworkQuery, SubmitOrderResult> createResultOperation(OperationsProvider operations, OrderAction failureAction, OrderAction warningAction) {
        // The result class tells the generic query which type the response becomes. Failure and
        // warning actions are passed in the helper's own parameter order.
        return OrderOperations.createQuery(operations, failureAction, warningAction, SubmitOrderResult.class);
    }
}
