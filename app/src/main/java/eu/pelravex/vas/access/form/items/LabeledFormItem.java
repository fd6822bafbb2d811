/*
 * Base for form items with a label resource and a required flag: labelRes of -1 means no label,
 * and required defaults to true. Values are read from the stored view as a ValueGetter, and
 * written after convert turns them into the view's value type.
 */
package eu.pelravex.vas.access.form.items;

import android.view.View;

import eu.pelravex.form.ValueGetter;
import eu.pelravex.form.ValueHolder;
import eu.pelravex.vas.access.form.FormPanelItem;
import eu.pelravex.vas.access.form.FormPanel;

public abstract class LabeledFormItem<V, T extends View & ValueHolder<V>> extends FormPanelItem<T> {
    private int labelRes = -1;
    private boolean required = true;

    public LabeledFormItem(FormPanel panel) {
        super(panel);
    }

    public LabeledFormItem<V, T> setLabel(int label) {
        this.labelRes = label;
        return this;
    }

    @Override
    protected Object readValue(final T view) {
        return ((ValueGetter) getView()).getValue();
    }

    protected abstract V convert(Object value);

    @Override
    protected void writeValue(final T view, final Object value) {
        view.setValue(convert(value));
    }

    public int getLabelRes() {
        return labelRes;
    }

    public boolean isRequired() {
        return required;
    }
}
