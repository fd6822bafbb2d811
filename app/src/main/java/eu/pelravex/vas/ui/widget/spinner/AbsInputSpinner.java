/*
 * A Spinner used as a form input. It tracks its own selected position rather than relying on the
 * platform's, and converts between adapter items and values of type V through two abstract hooks.
 * It mirrors the position into a SelectableSpinnerAdapter so the adapter can mark the chosen row.
 * setSelection and setAdapter go through setSelectionInternal and then notify the one value
 * listener, and setValue goes through setSelection. The position is saved with the view state and
 * is reapplied on restore only when the current adapter can hold it.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.form.input.PromptableInput;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.vas.adapters.SelectableSpinnerAdapter;

/**
 * @param <V> value type
 */
public abstract class AbsInputSpinner<V> extends StyleableSpinner implements PromptableInput<V> {
    /**
     * Starts at 0, so the first adapter item counts as selected until told otherwise. It is kept
     * even while no adapter is set, so it can be applied once one arrives.
     */
    private int selectedPosition = 0;

    private ValueChangeListener<? super V> valueChangedListener;

    public AbsInputSpinner(Context context) {
        super(context);
    }

    protected AbsInputSpinner(Context context, int mode) {
        super(context, mode);
    }

    public AbsInputSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract V toValue(Object item);

    protected abstract Object toItem(V value);

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Object getSelectedItem() {
        return getSelectedItemInternal();
    }

    @Override
    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    private void setSelectionInternal(int position, SelectableSpinnerAdapter adapter) {
        // Stored first, so getSelectedItemPosition reports the new position even when the adapter
        // is null.
        selectedPosition = position;

        if (adapter != null) {
            adapter.select(position);
        }

        super.setSelection(position);
    }

    private boolean isValidPosition(Adapter adapter) {
        // True when the position lies within the adapter's range and is not INVALID_POSITION; for
        // example, an adapter with 2 items accepts positions 0 and 1.
        return adapter.getCount() > selectedPosition && selectedPosition != AdapterView.INVALID_POSITION;
    }

    private void notifyValueChanged() {
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(this);
        }
    }

    private Object getSelectedItemInternal() {
        // Returns null when there is no adapter or the stored position is past its end, for
        // example position 3 with 2 items.
        return getAdapter() == null || getAdapter().getCount() <= selectedPosition ? null : getAdapter().getItem(selectedPosition);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof QueuedSavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            final QueuedSavedState savedState = (QueuedSavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            selectedPosition = (Integer) savedState.pop();
            if (getAdapter() != null && isValidPosition(getAdapter())) {
                // Goes through the overridden setSelection, so a restore also notifies the value
                // listener.
                this.setSelection(selectedPosition);
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final QueuedSavedState savedState = new QueuedSavedState(super.onSaveInstanceState());
        savedState.push(selectedPosition);
        return savedState;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (adapter != null) {
            if (!(adapter instanceof SelectableSpinnerAdapter)) {
                throw new IllegalArgumentException("Adapter must be InputSpinnerAdapter");
            }
            // The stored position is pushed into the new adapter before the platform sees it, so
            // the adapter's marked row matches. A position outside the adapter's range is kept but
            // not applied.
            if (isValidPosition(adapter)) {
                setSelectionInternal(selectedPosition, (SelectableSpinnerAdapter) adapter);
            }
        }
        super.setAdapter(adapter);
        // The listener is notified even when the adapter is set to null, because getSelectedItem
        // then returns null.
        notifyValueChanged();
    }

    @Override
    public void setOnValueChangedListener(ValueChangeListener<? super V> valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    @Override
    public void setSelection(int position) {
        // The cast requires the current adapter to be a SelectableSpinnerAdapter or null, which
        // setAdapter enforces.
        setSelectionInternal(position, (SelectableSpinnerAdapter) getAdapter());
        notifyValueChanged();
    }

    @Override
    public void setValue(V value) {
        if (value != null) {
            // Matching uses equals on the converted item, and the first equal item wins. When
            // nothing matches, or no adapter is set, the selection and the listener are left
            // untouched.
            Object wanted = toItem(value);
            if (getAdapter() != null) {
                for (int i = 0; i < getAdapter().getCount(); i++) {
                    Object item = getAdapter().getItem(i);
                    if (item != null && item.equals(wanted)) {
                        setSelection(i);
                        return;
                    }
                }
            }
        } else {
            if (getAdapter() != null) {
                // A null value falls back to the first position, not to an empty selection.
                setSelection(0);
            }
        }

    }

    @Override
    public V getValue() {
        // toValue receives null when there is no adapter or the position is out of range, so
        // implementations must accept null.
        return toValue(getSelectedItem());
    }
}
