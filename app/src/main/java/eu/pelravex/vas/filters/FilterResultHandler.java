/*
 * Opens the filters screen for a form and relays its result. The constructor registers this object
 * for its request code, and onFiltersSelected starts the filters window under that code. onResult
 * turns the returned FILTERS_RESULT bundle back into a map for the listener.
 */
package eu.pelravex.vas.filters;

import android.app.Activity;
import android.content.Intent;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.WindowStarter;

import java.util.Map;

public class FilterResultHandler implements ResultCallback, FilterSelectionListener {
	private WindowStarter windowManager;
	private FilterResultListener resultListener;
	
	public FilterResultHandler(WindowStarter manager, FilterResultListener listener) {
		windowManager = manager;
		resultListener = listener;
		windowManager.registerCallback("FilterHandler$REQUEST_CODE", this);
	}

	@Override
	public void onResult(int resultCode, Intent resultData) {
		if (resultCode == Activity.RESULT_OK) {
			Map<String, Object> values = ParcelUtils.fromBundle(resultData.getBundleExtra("FILTERS_RESULT"));
			// Only an OK result with a non-empty map reaches the listener; a cancel, or a null or
			// empty map, is dropped without notice.
			if (values != null && !values.isEmpty()) {
				resultListener.onFiltersApplied(values);
			}
		}
	}

	@Override
	public void onFiltersSelected(long formId, Map<String, Object> values) {
		windowManager.startWindow("FilterHandler$REQUEST_CODE", VasWindows.Activities.FILTERS_SELECTION, FiltersActivity.createFormWindow(formId, values), this);	
	}
}
