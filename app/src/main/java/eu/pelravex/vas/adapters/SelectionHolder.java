package eu.pelravex.vas.adapters;

/**
 * Holds a selection of type S and can show or hide its items' selection controls.
 */
public interface SelectionHolder<S> extends ChoiceSpinnerAdapter {
	public void setSelectedItem(S selection);

	public void setSelectionEnabled(boolean value);

	public S getSelectedItem();
}
