/*
 * Turns delivery parameters into a network query. The Loader, StateRegistry and
 * ContextInfoProvider go straight to RequestOperation, and this subclass only wraps each
 * DeliveryOrderParams in a SetOrderDeliveryRequest inside a SetOrderDeliveryQuery, whose reply is
 * an ExtendedOrderResult.
 */
package eu.pelravex.vas.order.address.delivery;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.order.ExtendedOrderResult;
import eu.pelravex.vas.order.address.model.DeliveryOrderParams;
import eu.pelravex.vas.order.address.model.SetOrderDeliveryQuery;
import eu.pelravex.vas.order.address.model.SetOrderDeliveryRequest;

class SetOrderDeliveryOperation extends RequestOperation<SetOrderDeliveryQuery, ExtendedOrderResult, DeliveryOrderParams> {

	SetOrderDeliveryOperation(Loader loader, StateRegistry lifecycle, ContextInfoProvider contextInfo) {
		super(loader, lifecycle, contextInfo);
	}

	@Override
	protected SetOrderDeliveryQuery createRequest(DeliveryOrderParams deliveryOrder) {
		return new SetOrderDeliveryQuery(new SetOrderDeliveryRequest(deliveryOrder));
	}
}
