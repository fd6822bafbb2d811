/*
 * Reacts to a postcode change by hiding the controller's view, clearing the town selection and
 * then calling the controller's attachTo with the wrapped listener. The selection is cleared
 * before attachTo runs, so a town picked for the previous postcode is not carried over to the new
 * one.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.vas.locations.postcode.Postcode;

class PostcodeValidationListener implements ValueChangeListener<Postcode> {
	final PostcodeWithTownController controller;
	final ValueChangeListener listener;

	PostcodeValidationListener(PostcodeWithTownController controller,
			ValueChangeListener listener) {
		this.controller = controller;
		this.listener = listener;
	}

	@Override
	public void onValueChanged(ObservableValue<? extends Postcode> control) {
		controller.setViewVisible(false);
		controller.townList.setSelection(null);
		controller.attachTo(listener);
	}
}
