/*
 * Hosts FilterFormFragment and returns the applied filters to the caller. The form id and initial
 * values arrive as intent extras written by FilterFormWindow. onFiltersApplied wraps the values in
 * a FILTERS_RESULT bundle, sets RESULT_OK and finishes.
 */
package eu.pelravex.vas.filters;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.Map;

public class FiltersActivity extends HomeAsUpEnabledActivity implements FilterResultListener {

	public static Intent createResultIntent(Map<String, Object> values) {
		return new Intent().putExtra("FILTERS_RESULT", ParcelUtils.toBundle(values));
	}
	
	public static IntentHandler createFormWindow(long formId, Map<String, Object> formValues) {
		return new FilterFormWindow(formId, formValues);
	}

	@Override
	protected void configureTransaction(FragmentTransaction fragmentTransaction) {
		// A missing form id falls back to -1.
		long fid = getIntent().getLongExtra("DynamicFormFragment.FORM_ID", -1L);
		Bundle parameterValues = getIntent().getBundleExtra("DynamicFormFragment.PARAMETERS_VALUES");
		FilterFormFragment fragment = FilterFormFragment.newInstance(fid, ParcelUtils.fromBundle(parameterValues));
		fragmentTransaction.add(getFragmentContainerId(), fragment, "FiltersFragmentTag");
	}
	
	@Override
	public void onFiltersApplied(Map<String, Object> values) {
		setResult(RESULT_OK, createResultIntent(values));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Leaving without applying filters therefore reports RESULT_CANCELED, which
		// FilterResultHandler ignores.
		setResult(RESULT_CANCELED);
		setTitle(AppResourceIds.StringIds.filters);
	}
}
