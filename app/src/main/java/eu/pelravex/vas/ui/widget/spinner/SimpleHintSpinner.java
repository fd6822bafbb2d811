/*
 * A single-choice hint spinner whose adapter items are the selection values themselves, so both
 * converters return their argument unchanged, including null.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.vas.adapters.ItemProvider;

/**
 * @param <T> selection type
 */
public class SimpleHintSpinner<T> extends SingleChoiceHintSpinner<T, T, ItemProvider<T>> {

    public SimpleHintSpinner(Context context) {
        super(context);
    }

    public SimpleHintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleHintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected T toAdapterItem(T item) {
        return item;
    }

    @Override
    protected T fromAdapterItem(T item) {
        return item;
    }
}
