package eu.pelravex.vas.form;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.Map;

/**
 * Hosts one DynamicFormFragment and reports RESULT_OK only once the form is saved.
 */
public class DynamicFormActivity extends HomeAsUpEnabledActivity implements FormRefreshable {
    /**
     * Creates a handler for opening the form with the given id and preset parameter values.
     *
     * @param formId     id of the form
     * @param parameters preset values of the form
     * @return a {@link eu.pelravex.vas.windows.launch.IntentHandler} for the form
     */
    public static IntentHandler createFragment(String formId, Map<String, Object> parameters) {
        // Returns launch arguments rather than a fragment; the activity builds the fragment from
        // them in configureTransaction.
        return new DynamicFormArgs(formId, parameters);
    }

    @Override
    protected void configureTransaction(FragmentTransaction ft) {
        super.configureTransaction(ft);
        // These extra keys must match the ones under which the form id and parameter bundle are
        // put into the launch intent.
        ft.add(getFragmentContainerId(), DynamicFormFragment.newInstance(getIntent().getStringExtra("DynamicFormFragment.FORM_ID"), ParcelUtils.fromBundle(getIntent().getBundleExtra("DynamicFormFragment.PARAMETERS_VALUES"))), "DynamicFormFragmentTag");
    }

    /**
     * Overrides the RESULT_CANCELED set in onCreate, then closes the screen.
     */
    @Override
    public void refresh() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exit before refresh reports the form as canceled.
        setResult(Activity.RESULT_CANCELED);
    }
}
