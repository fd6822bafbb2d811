/*
 * Parameters of a set-delivery request: the order id from the superclass plus method code,
 * delivery address, delivery time and free-form method parameters. configure adds the superclass
 * entries first, then writes these four under fixed names. Only the delivery time is converted to
 * a map first; the others are added as they are.
 */
package eu.pelravex.vas.order.address.model;

import eu.pelravex.vas.deliverytime.model.DeliveryTime;
import eu.pelravex.vas.model.MapObjectConverter;
import eu.pelravex.vas.order.OrderIdParameter;
import eu.pelravex.vas.order.model.OrderDeliveryAddress;
import eu.pelravex.vas.parameters.Parameters;

import java.util.Map;

public class DeliveryOrderParams extends OrderIdParameter {

	private String methodCode;
	private OrderDeliveryAddress address;
	private DeliveryTime deliveryTime;
	private Map<String, Object> params;

	public DeliveryOrderParams(long orderId, String methodCode, OrderDeliveryAddress address, DeliveryTime deliveryTime, Map<String, Object> params) {
		super(orderId);
		this.methodCode = methodCode;
		this.address = address;
		this.deliveryTime = deliveryTime;
		this.params = params;
	}

	@Override
	public void configure(Parameters parameters) {
		super.configure(parameters);
		parameters.addParameter("MethodCode", methodCode);
		parameters.addParameter("Address", address);
		parameters.addParameter("DeliveryTime", MapObjectConverter.toMap(deliveryTime));
		// When built by OrderDeliveryFragment, this is the map from
		// DeliveryParamsController.getParamValues.
		parameters.addParameter("Params", params);
	}
}
