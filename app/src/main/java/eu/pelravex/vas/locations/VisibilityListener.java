/*
 * Forwards a town change to the controller's attachTo with the wrapped listener. The call only
 * happens while the controller's view is VISIBLE, so changes made while it is INVISIBLE or GONE
 * are dropped.
 */
package eu.pelravex.vas.locations;

import android.view.View;

import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.vas.locations.town.Town;

class VisibilityListener implements ValueChangeListener<Town> {
	final PostcodeWithTownController controller;
	final ValueChangeListener listener;

	VisibilityListener(PostcodeWithTownController controller,
			ValueChangeListener listener) {
		this.controller = controller;
		this.listener = listener;
	}

	@Override
	public void onValueChanged(ObservableValue<? extends Town> control) {
		if (controller.view.getVisibility() == View.VISIBLE)
			controller.attachTo(listener);
	}
}
