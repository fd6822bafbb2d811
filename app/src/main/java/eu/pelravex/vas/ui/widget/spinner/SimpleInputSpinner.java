/*
 * An input spinner whose values are the adapter items themselves, with identity conversions in
 * both directions. The factory uses the constructor that takes a display mode only when
 * CompatUtils.isSdkAtLeast(11) holds; otherwise the mode is dropped and the default constructor is
 * used.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.android.utils.CompatUtils;

public class SimpleInputSpinner extends AbsInputSpinner<Object> {

    public static SimpleInputSpinner create(Context context) {
        // Mode 0 is the value of Spinner.MODE_DIALOG.
        return create(context, 0);
    }

    public static SimpleInputSpinner create(Context context, int mode) {
        return CompatUtils.isSdkAtLeast(11) ? new SimpleInputSpinner(context, mode) : new SimpleInputSpinner(context);
    }

    public SimpleInputSpinner(Context context) {
        super(context);
    }

    protected SimpleInputSpinner(Context context, int mode) {
        super(context, mode);
    }

    public SimpleInputSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object toValue(Object item) {
        return item;
    }

    @Override
    protected Object toItem(Object value) {
        return value;
    }
}
