/*
 * Labeled spinner field whose input is a SimpleInputSpinner created for the given context and
 * handed to LabeledInputSpinner at construction. getSpinner and getInput return that spinner after
 * fetching it back from the superclass and casting it. The selection, adapter and listener methods
 * forward to the same object.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import eu.pelravex.form.input.PromptableInput;
import eu.pelravex.form.input.ViewInput;
import eu.pelravex.form.labeled.LabeledInputSpinner;
import eu.pelravex.vas.ui.widget.spinner.SimpleInputSpinner;

public class SimpleLabeledInputSpinner extends LabeledInputSpinner<Object> {

	public SimpleLabeledInputSpinner(Context context) {
		super(context, SimpleInputSpinner.create(context));
	}

	public SimpleLabeledInputSpinner(Context context, AttributeSet attrs) {
		super(context, attrs, SimpleInputSpinner.create(context));
	}

	@Override
	public PromptableInput getSpinner() {
		return getSimpleSpinner();
	}

	public SimpleInputSpinner getSimpleSpinner() {
		// The cast relies on the superclass returning the SimpleInputSpinner that both
		// constructors passed in.
		return (SimpleInputSpinner) super.getSpinner();
	}

	public int getSelectedPosition() {
		return getSimpleSpinner().getSelectedItemPosition();
	}

	@Override
	public ViewInput getInput() {
		return getSimpleSpinner();
	}

	public Object getSelectedItem() {
		return getSimpleSpinner().getSelectedItem();
	}

	public SpinnerAdapter getAdapter() {
		return getSimpleSpinner().getAdapter();
	}

	public void setAdapter(SpinnerAdapter adapter) {
		getSimpleSpinner().setAdapter(adapter);
	}

	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		getSimpleSpinner().setOnItemSelectedListener(listener);
	}

	public void setSelection(int position) {
		getSimpleSpinner().setSelection(position);
	}

}
