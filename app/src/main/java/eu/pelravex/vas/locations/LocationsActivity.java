/*
 * Hosts the location selection fragment and reports back to the screen that started it. open,
 * called as LocationNavigator, finishes with RESULT_OK, while the back button finishes with
 * RESULT_CANCELED. The fragment is added under the tag "region_selection_fragment_tag", and the
 * title comes from a phrase.
 */
package eu.pelravex.vas.locations;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.utils.ResourceUtils;

public class LocationsActivity extends BaseActivity implements LocationNavigator {

	@Override
	public void open() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void configureTransaction(FragmentTransaction transaction) {
		transaction.add(getFragmentContainerId(), new LocationSelectionFragment(), "region_selection_fragment_tag");
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(ResourceUtils.getPhrase(AppResourceIds.StringIds.locations_set, getAppContext()));
	}
}
