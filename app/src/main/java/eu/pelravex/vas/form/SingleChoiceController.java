/*
 * Single-select spinner over the item's options. The stored value is a list of option codes: on
 * input only the first code is turned into its ItemOption for the spinner, and on output the
 * chosen option becomes a one-code list. Adapter entries are the ItemOption objects themselves,
 * and only options flagged selected are enabled.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.widget.TextView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.adapters.DoubleTextAdapter;
import eu.pelravex.vas.adapters.StyledArrayAdapter;
import eu.pelravex.vas.ui.widget.spinner.SingleChoiceHintSpinner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Single-select spinner.
 */
public class SingleChoiceController extends ChoiceField {

    public SingleChoiceController(BoundsProvider provider, StyleChildren styleProvider) {
        super(provider, styleProvider);
    }

    @Override
    protected Object createAdapterItem(ItemOption obj) {
        // Adapter entries stay ItemOption objects, which is what the spinner's toLabels and the
        // adapter's isEnabled cast them to.
        return toOption(obj);
    }

    protected ItemOption toOption(ItemOption obj) {
        return obj;
    }

    protected SingleChoiceHintSpinner<List<String>, ItemOption, DoubleTextAdapter<ItemOption>> createSpinner(Context context) {
        // The view gets the full option collection for turning codes back into options.
        SingleChoiceHintView singleChoice = new SingleChoiceHintView(context, getOptions().getItemOptions());
        // The adapter is not kept in a field; getAdapter reads it back from the view.
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(context);
        // Filled before it is attached, so the spinner never sees an empty adapter.
        fillAdapter(adapter);
        singleChoice.setAdapter(adapter);
        return singleChoice;
    }

    protected TextView createChoiceView(Context context) {
        return createSpinner(context);
    }

    /**
     * Valid only after the view has been created as the SingleChoiceHintSpinner.
     */
    @Override
    protected StyledArrayAdapter getAdapter() {
        // The casts throw ClassCastException if the view is of any other type.
        return (StyledArrayAdapter) ((SingleChoiceHintSpinner) getView()).getAdapter();
    }

    private static class SingleChoiceHintView extends SingleChoiceHintSpinner {

        private Collection<? extends ItemOption> options;

        public SingleChoiceHintView(Context context,
                                    Collection<? extends ItemOption> options) {
            super(context);
            this.options = options;
        }

        /**
         * Only the first code is used; further codes are ignored.
         */
        protected ItemOption toOption(List<String> labels) {
            ItemOption result = null;
            if (labels != null && options != null) {
                Iterator<String> labelsIterator = labels.iterator();
                if (labelsIterator.hasNext()) {
                    // Example: codes ["B","C"] give the option whose code is "B", or null if no
                    // option has that code; "C" is never looked at.
                    result = ChoiceField.findOption(labelsIterator.next(), options);
                }
            }
            return result;
        }

        @Override
        protected Object toAdapterItem(Object value) {
            return toOption((List<String>) value);
        }

        /**
         * A chosen option becomes a one-element list holding its code.
         */
        protected List<String> toLabels(ItemOption option) {
            List<String> result = null;
            if (option != null) {
                result = new ArrayList<String>(1);
                // Example: an option with code "B" gives ["B"], and no selection gives null. That
                // matches the null that setSelectedValue stores for an empty list.
                result.add(option.getCode());
            }
            return result;
        }

        /**
         * An empty list is stored as null.
         */
        public void setSelectedValue(List<String> options) {
            super.setValue(CollectionUtils.isEmpty(options) ? null : options);
        }

        @Override
        protected Object fromAdapterItem(Object itemSelected) {
            return toLabels((ItemOption) itemSelected);
        }

        @Override
        public void setValue(Object values) {
            setSelectedValue((List<String>) values);
        }
    }

    private static class SingleChoiceAdapter extends DoubleTextAdapter<ItemOption> {

        public SingleChoiceAdapter(Context context) {
            super(context, null);
        }

        /**
         * Only options flagged selected can be picked.
         */
        @Override
        public boolean isEnabled(int position) {
            // getItem returns the ItemOption that createAdapterItem put in, so the item's own
            // selected flag decides whether this row can be picked.
            return getItem(position).isSelected();
        }
    }
}
