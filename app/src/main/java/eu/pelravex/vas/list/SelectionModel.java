/*
 * Holds the currently selected value, readable, writable and observable.
 */
package eu.pelravex.vas.list;

import eu.pelravex.form.input.ObservableValue;

public interface SelectionModel<SelectedType> extends ObservableValue<SelectedType> {
	public SelectedType getSelection();

	public void setSelection(SelectedType selected);
}
