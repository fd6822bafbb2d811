/*
 * Action subscriber that fans one subscribe call out to every listener added to it.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.operations.Registrar;

import java.util.ArrayList;
import java.util.List;

public class CompositeListener<Type, Param> implements ActionSubscriber<Type, Param> {

	private List<ActionSubscriber<Type, Param>> listeners = new ArrayList<>();

	@Override
	public void subscribe(Registrar<Type, Param> registry) {
		// Listeners subscribe in the order they were added, and a listener added twice subscribes
		// twice.
		for (ActionSubscriber<Type, Param> listener : listeners) {
			listener.subscribe(registry);
		}

	}

	public void addListener(ActionSubscriber<Type, Param> listener) {
		listeners.add(listener);
	}
}
