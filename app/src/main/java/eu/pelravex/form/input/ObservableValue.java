package eu.pelravex.form.input;

import eu.pelravex.form.ValueGetter;

/**
 * Basically {@link ValueGetter} where we can set listener when value is really changed
 */
public interface ObservableValue<V> extends ValueGetter<V> {

	/**
	 * The inputs shown keep a single listener, so each call replaces the previous one.
	 */
	void setOnValueChangedListener(ValueChangeListener<? super V> valueSelectedListener);

}
