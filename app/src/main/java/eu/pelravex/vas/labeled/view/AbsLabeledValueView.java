/*
 * Receiver that builds one labeled component and writes each accepted item's label and value into
 * it. createView must run first, since it creates the component that initialize and accept use
 * afterwards.
 */
package eu.pelravex.vas.labeled.view;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.labeled.LabeledComponent;
import eu.pelravex.vas.labeled.model.LabeledValue;
import eu.pelravex.vas.ui.Receiver;

/**
 * Shows a {@link LabeledValue}: its label and its value in a labeled component created by subclasses.
 */
public abstract class AbsLabeledValueView<Value> implements Receiver<LabeledValue<? extends Value>> {
    private LabeledComponent<? super Value> labeledView;

    @Override
    public View createView(Context context) {
        labeledView = createLabeledView(context);
        return labeledView.getView();
    }

    @Override
    public void initialize(StyleNode style) {
        labeledView.initialize(style);
    }

    @Override
    public void accept(LabeledValue<? extends Value> item) {
        labeledView.setLabel(item.getLabel());
        // The item's value type is a subtype of what the component accepts, so any LabeledValue of
        // Value fits.
        labeledView.setValue(item.getValue());
    }

    protected abstract LabeledComponent<? super Value> createLabeledView(Context context);

}
