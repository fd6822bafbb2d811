/*
 * Keeps the selected values in a HashSet and registers with a StateRegistry under its class name.
 * It saves the set object itself as its state and restores it as such.
 */
package eu.pelravex.vas.list.items.selection;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SelectionStore<E> implements Restorable, ItemSource<E> {

	private Set<E> items = new HashSet<E>();

	public SelectionStore(StateRegistry registry) {
		super();
		registry.register(getClass().getName(), this);
	}

	@Override
	public Collection<E> getItems() {
		return items;
	}

	public void setItems(Set<E> items) {
		this.items = items;
	}

	public Set<E> getItemSet() {
		return items;
	}

	@Override
	public void restore(Object state) {
		// This is an unchecked cast, so the state passed in must be the set that save returned.
		setItems((Set<E>) state);
	}

	@Override
	public Object save() {
		return getItemSet();
	}

}
