/*
 * After each text change, fetches the source's current listener and passes it the observed value.
 * Because the lookup happens on every event, a replaced listener takes effect at once, and nothing
 * happens while none is set.
 */
package eu.pelravex.form.input;

import android.text.Editable;

public class ValueTextWatcher<V> extends TextWatcherAdapter {

	private ValueChangeSource<V> source;
	private ObservableValue<V> observer;

	public ValueTextWatcher(ValueChangeSource<V> source, ObservableValue<V> observer) {
		this.source = source;
		this.observer = observer;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (source.getValueChangeListener() != null) {
			source.getValueChangeListener().onValueChanged(observer);
		}
	}
}
