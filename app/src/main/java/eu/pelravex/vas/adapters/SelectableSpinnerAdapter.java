/*
 * Choice spinner adapter that can also be told to select the row at a given position.
 */
package eu.pelravex.vas.adapters;

public interface SelectableSpinnerAdapter extends ChoiceSpinnerAdapter {

	void select(int position);
}
