/*
 * Turns a text change into a postcode change: any edit in the text field is reported to the
 * wrapped listener with the owning PostcodeTextInput as the source, so the listener reads a
 * Postcode, not raw text.
 */
package eu.pelravex.vas.locations.postcode;

import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.input.ValueChangeListener;

class PostcodeChangeListener implements ValueChangeListener<CharSequence> {
	final PostcodeTextInput owner;
	final ValueChangeListener listener;

	PostcodeChangeListener(PostcodeTextInput owner,
			ValueChangeListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onValueChanged(ObservableValue<? extends CharSequence> control) {
		listener.onValueChanged(owner);
	}
}
