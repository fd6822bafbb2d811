/*
 * Forwards a spinner pick to the binder's handler by unwrapping the NamedValue; a null item is
 * ignored. The Object overload only casts and delegates.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.vas.ui.widget.spinner.SingleChoiceHintSpinner;

class SpinnerSelectionListener implements SingleChoiceHintSpinner.OnItemSelectedListener {
	final LocationSpinnerBinder owner;

	SpinnerSelectionListener(LocationSpinnerBinder binder) {
		owner = binder;
	}

	public void onItemSelected(NamedValue value, int itemPosition) {
		if (value != null) {
			owner.handler.accept(value.getValue());
		}
	}

	@Override
	public void onItemSelected(Object value, int itemPosition) {
		onItemSelected((NamedValue) value, itemPosition);
	}
}
