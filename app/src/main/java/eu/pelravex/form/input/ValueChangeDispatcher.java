/*
 * Fans one value-change event out to every registered listener, so several listeners can share one
 * source.
 */
package eu.pelravex.form.input;

import java.util.HashSet;
import java.util.Set;

/**
 * Dispatches value change events to registered listeners.
 * 
 */
public class ValueChangeDispatcher<V> implements ValueChangeListener<V> {

	/**
	 * Because this is a HashSet, adding the same listener twice keeps one copy, and calls follow
	 * hash order rather than insertion order.
	 */
	private Set<ValueChangeListener<? super V>> listeners = new HashSet<ValueChangeListener<? super V>>();
	
	public void addListener(ValueChangeListener<? super V> listener) {
		listeners.add(listener);
	}

	@Override
	public void onValueChanged(ObservableValue<? extends V> observable) {
		for (ValueChangeListener<? super V> listener : listeners) {
			listener.onValueChanged(observable);
		}
	}
}
