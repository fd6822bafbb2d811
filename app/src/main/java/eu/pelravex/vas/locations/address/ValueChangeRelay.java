/*
 * Passes change events from AddressForm's inputs on to one listener, swapping the changed value
 * for the form itself so the listener sees the whole address.
 */
package eu.pelravex.vas.locations.address;

import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.input.ValueChangeListener;

class ValueChangeRelay implements ValueChangeListener<CharSequence> {
	final AddressForm form;
	final ValueChangeListener listener;

	ValueChangeRelay(AddressForm form, ValueChangeListener listener) {
		this.form = form;
		this.listener = listener;
	}

	@Override
	public void onValueChanged(ObservableValue<? extends CharSequence> value) {
		listener.onValueChanged(form);
	}
}
