/*
 * Request parameters for an order-address call: on top of the order id the superclass configures,
 * it adds the given address under the "Address" parameter name.
 */
package eu.pelravex.vas.order.address;

import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.order.OrderIdParameter;
import eu.pelravex.vas.parameters.Parameters;

public class AddressOrderOperation extends OrderIdParameter {
	private Address address;

	public AddressOrderOperation(long orderId, Address address) {
		super(orderId);
		this.address = address;
	}

	@Override
	public void configure(Parameters query) {
		super.configure(query);
		query.addParameter("Address", address);
	}
}
