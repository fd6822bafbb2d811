/*
 * Spinner form item for choosing codes from a list of options, whose value is a list of selected
 * code strings. Options come from the bounds source viewed as an ItemOptionsProvider, and
 * fillAdapter turns each option into an adapter item through the subclass's createAdapterItem.
 * Lower and upper bounds are Integer counts of selected items, checked with collection-size
 * validators. By default, at least one item must be chosen.
 */
package eu.pelravex.vas.form;

import android.widget.ArrayAdapter;
import android.widget.TextView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.ValueHolder;
import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.validation.CollectionSizeValidator;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.adapters.StyledArrayAdapter;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.widget.spinner.DialogStyleAware;

import java.util.Collection;
import java.util.List;

@SuppressWarnings("unchecked" )
public abstract class ChoiceField<E, V extends TextView & ValueHolder<List<String>> & StyleInitializer & ObservableValue<List<String>> & DialogStyleAware> extends SpinnerFormItem {

	protected ChoiceField(BoundsProvider limitsProvider, StyleChildren styleChildren) {
		super(limitsProvider, styleChildren);
	}

	/**
	 * Linear search by code that returns the first matching option, or null when none matches. A
	 * null code never matches, since equals is called on the option's own code.
	 */
	protected static ItemOption findOption(String code, Collection<? extends ItemOption> options) {
		for (ItemOption option : options) {
			if (option.getCode().equals(code))
				return option;
		}
		return null;
	}

	protected Validator<List<String>> createItemCountValidator(Integer minimum) {
		return CollectionSizeValidator.createMin(minimum, VasContext.getInstance());
	}

	protected abstract E createAdapterItem(ItemOption option);

	protected void fillAdapter(ArrayAdapter<E> adapter) {
		for (ItemOption option :getOptions().getItemOptions()) {
			adapter.add(createAdapterItem(option));
		}
	}

	@Override
	public void initialize(StyleNode styleNode) {
		super.initialize(styleNode);
		// Runs after the superclass styling and passes the same style node on to the adapter for
		// its item views.
		getAdapter().setViewStyle(styleNode);
	}

	protected Validator<List<String>> createMaxItemsValidator(Integer maximum) {
		return CollectionSizeValidator.createMax(maximum, VasContext.getInstance());
	}

	@Override
	protected Validator createUpperBoundValidator(Object limit) {
		// Limits are counts of selected items, so for example a limit of 3 becomes a maximum-size
		// validator of 3.
		return createMaxItemsValidator((Integer) limit);
	}

	@Override
	protected Validator createLowerBoundValidator(Object limit) {
		return createItemCountValidator((Integer) limit);
	}

	@Override
	protected Validator<List<String>> createDefaultValidator() {
		return createItemCountValidator(1);
	}

	public ItemOptionsProvider getOptions() {
		// Casts the source, so the provider given to the constructor must also implement
		// ItemOptionsProvider.
		return (ItemOptionsProvider) super.getSource();
	}

	@Override
	public BoundsProvider getSource() {
		return getOptions();
	}

	protected abstract StyledArrayAdapter getAdapter();
}
