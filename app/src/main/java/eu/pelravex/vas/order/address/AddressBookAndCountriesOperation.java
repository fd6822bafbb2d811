/*
 * Request operation for the combined address book and countries data, whose request takes no
 * input: createRequest casts the incoming object to Void and builds a fresh query each time.
 */
package eu.pelravex.vas.order.address;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.order.address.model.AddressBookAndCountriesQuery;

public class AddressBookAndCountriesOperation extends RequestOperation {

	public AddressBookAndCountriesOperation(Loader loader, ContextInfoProvider info) {
		super(loader, info);
	}

	protected AddressBookAndCountriesQuery createQuery(Void request) {
		return new AddressBookAndCountriesQuery();
	}

	/*
	 * (non-Javadoc)
	 * @see eu.pelravex.vas.operations.RequestOperation#createRequest(java.lang.Object)
	 */
	@Override
	protected ContextAware createRequest(Object request) {
		// Void has no instances, so only null passes this cast; any other argument throws
		// ClassCastException.
		return createQuery((Void) request);
	}

}
