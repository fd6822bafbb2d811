/*
 * An input spinner that hands the choice to an external ValueUpdater: a click passes the updater
 * this view and the current value. A result comes back through applyValue, which sets the
 * selection and refreshes the text. When no updater is set, clicks do nothing.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.form.ValueUpdater;
import eu.pelravex.form.input.ResolvableInput;

/**
 * @param <V> value type
 */
public abstract class ExternalValueInputSpinner<V> extends AbsInputHintSpinner<V> implements ResolvableInput<V> {
    private ValueUpdater<V> valueResolver;

    public ExternalValueInputSpinner(Context context) {
        super(context);
    }

    public ExternalValueInputSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExternalValueInputSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void showSelector() {
        if (valueResolver != null) {
            valueResolver.updateValue(this, getValue());
        }
    }

    @Override
    public void applyValue(V value) {
        setSelectedItem(value);
        updateText();
    }

    @Override
    public void setValueResolver(ValueUpdater<V> valueResolver) {
        this.valueResolver = valueResolver;
    }
}
