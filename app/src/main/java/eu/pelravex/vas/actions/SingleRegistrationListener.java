/*
 * Deferred registry that subscribes its wrapped subscriber only once, then replays to each later
 * registrar.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.operations.Registrar;

public class SingleRegistrationListener<Type, P> extends DeferredRegistry<Type, P> {

	private boolean registered;

	public SingleRegistrationListener(ActionSubscriber<Type, P> subscriber) {
		super(subscriber);
	}

	@Override
	public void subscribe(Registrar<Type, P> listener) {
		// The first call subscribes this object to the wrapped subscriber; every call, including
		// the first, then calls replayTo with the given registrar.
		if (!registered) {
			registered = true;
			super.subscribe(this);
		}

		replayTo(listener);
	}

}
