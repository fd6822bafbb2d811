/*
 * Loader that turns an address id into a DeleteAddressQuery. Its state is registered under this
 * class's name.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.user.profile.address.model.DeleteAddressQuery;
import eu.pelravex.vas.user.profile.address.model.DeleteAddressRequest;

public class DeleteAddressOperation extends AbstractLoader {

	protected DeleteAddressOperation(Loader owner, StateRegistry stateRegistry) {
		super(owner, stateRegistry, DeleteAddressOperation.class.getName());
	}

	protected DeleteAddressQuery createQuery(Long params) {
		return new DeleteAddressQuery(new DeleteAddressRequest(params));
	}

	/**
	 * The key must be a Long. A null id throws NullPointerException when it is unboxed for the
	 * request's long parameter.
	 */
	@Override
	protected Object keyOf(Object loadable) {
		return createQuery((Long) loadable);
	}
}
