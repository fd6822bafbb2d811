/*
 * Shows the dynamic filter form for one form id and passes the user's values to a
 * FilterResultListener component, an interface that FiltersActivity also implements. newInstance
 * stores the form id and initial values in the arguments. onCreate builds the definition loader,
 * and onActivityCreated requests the definition for the stored id. Submitting the form forwards
 * the parameters to onFiltersApplied.
 */
package eu.pelravex.vas.filters;

import android.os.Bundle;

import eu.pelravex.operations.Requester;
import eu.pelravex.vas.filters.model.FilterDef;
import eu.pelravex.vas.filters.model.FilterDefResult;
import eu.pelravex.vas.form.BaseDynamicFormFragment;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Map;

/**
 * Form with the filter settings.
 */
public class FilterFormFragment
        extends BaseDynamicFormFragment<FormItem<ChoiceOption>, ChoiceOption, ItemsGroup<FormItem<ChoiceOption>>, FilterDef> {
    private Requester<FilterDefResult, Long> loader;

    public static FilterFormFragment newInstance(long formId, Map<String, Object> params) {
        FilterFormFragment fragment = new FilterFormFragment();
        Bundle arguments = createArguments(formId, params);
        fragment.setArguments(arguments);
        return fragment;
    }
    
	protected static Bundle createArguments(long formId, Map<String, Object> params) {
		Bundle args = new Bundle(2);
		// This key is the same one FilterFormWindow and FiltersActivity use for the form id.
		args.putLong("DynamicFormFragment.FORM_ID", formId);
		putParameters(params, args);
		return args;
	}

	@Override
	protected void submit(Map<String, Object> parameters) {
		getComponent(FilterResultListener.class).onFiltersApplied(parameters);
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.PRODUCTS_FILTERS.getWindowName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Relies on loader, created in onCreate, and requests the definition for the id stored by
		// createArguments.
		loader.request(this, getArguments().getLong("DynamicFormFragment.FORM_ID"));
		requireComponents(FilterResultListener.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FilterDefLoader defLoader = new FilterDefLoader(getFragmentHelper().queryFor(FilterDefResult.class), getFragmentHelper());
		loader = createOperation(defLoader, defLoader);
	}
}
