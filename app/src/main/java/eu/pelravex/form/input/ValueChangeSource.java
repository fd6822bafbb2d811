/*
 * Supplies the current value-change listener; ValueTextWatcher tolerates it being null.
 */
package eu.pelravex.form.input;

public interface ValueChangeSource<V> {

	ValueChangeListener<? super V> getValueChangeListener();

}
