/*
 * Request parameters made of the order id from the base class plus the discounts map, which is
 * added under the name "Discounts".
 */
package eu.pelravex.vas.order.discount.model;

import eu.pelravex.vas.order.OrderIdParameter;
import eu.pelravex.vas.parameters.Parameters;

import java.util.Map;

public class OrderDiscountsParams extends OrderIdParameter {

	private Map<String, Object> discounts;

	public OrderDiscountsParams(long orderId, Map<String, Object> discounts) {
		super(orderId);
		this.discounts = discounts;
	}

	@Override
	public void configure(Parameters p) {
		super.configure(p);
		p.addParameter("Discounts", discounts);
	}

}
