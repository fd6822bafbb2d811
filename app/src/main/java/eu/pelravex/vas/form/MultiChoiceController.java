/*
 * Choice field that lets the user select several options from a MultiChoiceSpinner. createSpinner
 * builds the adapter, fills it with wrapped options and applies the bounds as the minimum and
 * maximum selection counts. The nested spinner converts between the option codes used as the field
 * value and the ItemOption objects that the adapter holds.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.widget.TextView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.adapters.StyledArrayAdapter;
import eu.pelravex.vas.adapters.MultiChoiceAdapter;
import eu.pelravex.vas.adapters.MultiChoiceDoubleValueItemWrapper;
import eu.pelravex.vas.ui.widget.spinner.MultiChoiceSpinner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MultiChoiceController extends ChoiceField {

    /**
     * Set only by createSpinner, so getAdapter returns null until the choice view has been
     * created.
     */
    private MultiChoiceAdapter<ItemOption> adapter;

    public MultiChoiceController(BoundsProvider bounds, StyleChildren styleProvider) {
        super(bounds, styleProvider);
    }

    @Override
    protected Object createAdapterItem(ItemOption obj) {
        return wrapOption(obj);
    }

    /**
     * Copies the option's selected flag into the wrapper so that the adapter starts with the
     * option's initial selection.
     */
    protected MultiChoiceDoubleValueItemWrapper<ItemOption> wrapOption(ItemOption obj) {
        MultiChoiceDoubleValueItemWrapper<ItemOption> result = new MultiChoiceDoubleValueItemWrapper<ItemOption>(obj);
        result.setSelected(obj.isSelected());
        return result;
    }

    protected MultiChoiceSpinner<ItemOption, String> createSpinner(Context context) {
        adapter = new MultiChoiceAdapter<ItemOption>(context, null);
        fillAdapter(adapter);
        MultiChoiceSpinner<ItemOption, String> spinner = new ItemOptionMultiSpinner(context, getOptions().getItemOptions());
        spinner.setAdapter(adapter);
        // The lower bound, an Integer count, becomes the least number of options that must be
        // selected; a bound of 2 requires two picks.
        if (getLowerBound() != null) {
            spinner.setMinSelectedCount((Integer) getLowerBound());
        }
        if (getOptions().getUpperValue() != null) {
            spinner.setMaxSelectedCount((Integer) getUpperBound());
        }
        return spinner;
    }

    protected TextView createChoiceView(Context context) {
        return createSpinner(context);
    }

    @Override
    protected StyledArrayAdapter getAdapter() {
        return adapter;
    }

    /**
     * Raw MultiChoiceSpinner whose value is a list of option codes, while its adapter works with
     * ItemOption objects.
     */
    private static class ItemOptionMultiSpinner extends MultiChoiceSpinner {

        private final Collection<? extends ItemOption> options;

        public ItemOptionMultiSpinner(Context context, Collection<? extends ItemOption> options) {
            super(context);
            this.options = options;
        }

        @Override
        protected Object toAdapterItem(Object values) {
            return toOptions((List<String>) values);
        }

        /**
         * Maps options to their codes in order; null input gives null and an empty list gives an
         * empty list.
         */
        protected List<String> toLabels(List<ItemOption> optionValues) {
            List<String> result = null;
            if (optionValues != null) {
                result = new ArrayList<String>(optionValues.size());
                for (ItemOption value : optionValues) {
                    result.add(value.getCode());
                }
            }
            return result;
        }

        /**
         * Resolves each label through ChoiceField.findOption and drops any it cannot resolve, so
         * labels [A, X] with only A resolvable give a one-element list. Null labels or null
         * options give null.
         */
        protected List<ItemOption> toOptions(List<String> labels) {
            List<ItemOption> result = null;
            if (labels != null && options != null) {
                result = new ArrayList<ItemOption>(labels.size());
                for (String label : labels) {
                    ItemOption option = ChoiceField.findOption(label, options);
                    if (option != null) {
                        result.add(option);
                    }
                }
            }
            return result;
        }

        /**
         * Normalises an empty list to null, so an empty selection is stored as null rather than as
         * an empty list.
         */
        public void setSelectedValues(List<String> selectedValues) {
            super.setValue(CollectionUtils.isEmpty(selectedValues) ? null : selectedValues);
        }

        @Override
        protected Object fromAdapterItem(Object options) {
            return toLabels((List<ItemOption>) options);
        }

        @Override
        public void setValue(Object values) {
            setSelectedValues((List<String>) values);
        }
    }
}
