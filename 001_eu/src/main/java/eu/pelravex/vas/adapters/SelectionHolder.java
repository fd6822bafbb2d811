package eu.pelravex.vas.adapters;

/**
 * Holds a selection of type S and can mark every item selected or unselected.
 */
public interface SelectionHolder<S> extends ChoiceSpinnerAdapter {
	public void setSelection(S selection);

	public void setAllSelected(boolean value);

	public S getSelection();
}
