/*
 * Turns a change in either text field of a SplitPostcodeInput into a postcode change, passing the
 * owning input as the source so the listener reads the joined value rather than one part.
 */
package eu.pelravex.vas.locations.postcode;

import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.input.ValueChangeListener;

class SplitPostcodeListener implements ValueChangeListener<CharSequence> {
	final SplitPostcodeInput owner;
	final ValueChangeListener listener;

	SplitPostcodeListener(SplitPostcodeInput owner,
			ValueChangeListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onValueChanged(ObservableValue<? extends CharSequence> control) {
		listener.onValueChanged(owner);
	}
}
