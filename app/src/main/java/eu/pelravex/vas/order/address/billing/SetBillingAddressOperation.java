/*
 * Request operation that turns each AddressOrderOperation parameter into a billing address query,
 * built from a request wrapping that parameter. The loader, state registry and context provider go
 * unchanged to the RequestOperation superclass.
 */
package eu.pelravex.vas.order.address.billing;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.order.address.AddressOrderOperation;
import eu.pelravex.vas.order.address.model.SetOrderBillingAddressQuery;
import eu.pelravex.vas.order.address.model.SetOrderBillingAddressRequest;

class SetBillingAddressOperation extends RequestOperation {

    SetBillingAddressOperation(Loader operation, StateRegistry stateRegistry, ContextInfoProvider contextInfoProvider) {
        super(operation, stateRegistry, contextInfoProvider);
    }

    protected SetOrderBillingAddressQuery buildQuery(AddressOrderOperation addressOrder) {
        return new SetOrderBillingAddressQuery(new SetOrderBillingAddressRequest(addressOrder));
    }

    @Override
    protected ContextAware createRequest(Object parameter) {
        // The parameter must be an AddressOrderOperation; any other type fails with
        // ClassCastException, while null passes the cast into the request constructor.
        return buildQuery((AddressOrderOperation) parameter);
    }
}
