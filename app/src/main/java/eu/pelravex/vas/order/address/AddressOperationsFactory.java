/*
 * Static factory that wires the requesters used by the order address screens. Each method gets a
 * base operation from OperationFactory typed to the expected response class and wraps it in the
 * handler that issues the request. The combined address-book-and-countries operation takes no
 * input, the expanded address-book loader takes a Boolean, and the add-entry operation takes an
 * address book entry and receives the controller's lifecycle.
 */
package eu.pelravex.vas.order.address;

import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.order.address.model.AddressBookAndCountries;
import eu.pelravex.vas.user.profile.address.AddressBookOperationFactory;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpandedResult;

public class AddressOperationsFactory {

	public static Requester<? extends AddressBookAndCountries, ? super Void> createAddressBookAndCountriesOperation(OperationsProvider op) {
		return new AddressBookAndCountriesOperation(OperationFactory.createOperation(op, AddressBookAndCountries.class), op);
	}

	public static ValueRequester<? extends AddressBookExpanded, Boolean> createAddressBookExpandedOperation(OperationsProvider componentProvider) {
		return AddressBookOperationFactory.createExpandedHandler(OperationFactory.createOperation(componentProvider,
				AddressBookExpandedResult.class), componentProvider);
	}

	public static ValueRequester<? extends SingleQueryResponse, ? super AddressBookEntry> createAddEntryOperation(BaseController controller) {
		return AddressBookOperationFactory.createEntryHandler(OperationFactory.createOperation(controller, SingleQueryResponse.class),
				controller.getLifecycle());
	}

}
