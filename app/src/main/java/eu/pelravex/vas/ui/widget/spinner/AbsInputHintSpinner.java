/*
 * Adapts the hint spinner to the form ViewInput contract: value reads and writes map directly onto
 * the selected item. setSelectedItem, and therefore setValue, notifies the single registered value
 * listener after the text has been refreshed.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.input.ViewInput;

/**
 * @param <T> selection type
 */
public abstract class AbsInputHintSpinner<T> extends AbsHintSpinner<T>
        implements ViewInput<T> {
    private ValueChangeListener<? super T> valueChangedListener;

    public AbsInputHintSpinner(Context context) {
        super(context);
    }

    public AbsInputHintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsInputHintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    private ViewGroup.LayoutParams createDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        final ViewGroup.LayoutParams lp = super.getLayoutParams();
        // Falls back to wrap-content params while the view has none, for example before it is
        // added to a parent, so callers always receive usable params.
        return lp == null ? createDefaultLayoutParams() : lp;
    }

    protected void notifyValueChanged() {
        if (valueChangedListener != null) {
            // Passes the spinner itself, so the listener can read the new value through getValue.
            valueChangedListener.onValueChanged(this);
        }
    }

    @Override
    public void setOnValueChangedListener(ValueChangeListener<? super T> valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }

    @Override
    public void setSelectedItem(T selectedItem) {
        // The super call updates the text before the listener runs, so a listener already sees the
        // new text.
        super.setSelectedItem(selectedItem);
        notifyValueChanged();
    }

    @Override
    public void setValue(T value) {
        setSelectedItem(value);
    }

    @Override
    public T getValue() {
        return getSelectedItem();
    }
}
