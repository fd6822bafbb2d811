/*
 * Holds one optional change listener for a selection model and notifies it after each programmatic
 * set. Subclasses apply the selection, and they call notifyChanged when the user changes it.
 */
package eu.pelravex.vas.list;

import eu.pelravex.form.input.ValueChangeListener;

public abstract class SelectionPresenterBase<SelectedType> implements SelectionModel<SelectedType> {

    private ValueChangeListener<? super SelectedType> listener;

    protected abstract void applySelection(SelectedType selection);

    protected void notifyChanged() {
        // With no listener set, changes pass silently.
        if (listener != null) {
            listener.onValueChanged(this);
        }
    }

    @Override
    public void setSelection(SelectedType selection) {
        applySelection(selection);
        notifyChanged();
    }

    @Override
    public void setOnValueChangedListener(ValueChangeListener<? super SelectedType> listener) {
        this.listener = listener;
    }

    @Override
    public SelectedType getValue() {
        // getValue is the same as getSelection.
        return getSelection();
    }
}
