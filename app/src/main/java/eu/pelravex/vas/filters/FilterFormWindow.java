/*
 * Fills the intent that opens the filters screen with the form id and the initial values,
 * converted to a Bundle, under the keys that FiltersActivity reads back.
 */
package eu.pelravex.vas.filters;

import android.content.Intent;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.Map;

final class FilterFormWindow implements IntentHandler {
	final long formId;
	final Map parameters;

	FilterFormWindow(long formId, Map parameters) {
		this.formId = formId;
		this.parameters = parameters;
	}

	@Override
	public void handleIntent(Intent intent) {
		intent.putExtra("DynamicFormFragment.FORM_ID", formId);
		intent.putExtra("DynamicFormFragment.PARAMETERS_VALUES", ParcelUtils.toBundle(parameters));
	}
}
