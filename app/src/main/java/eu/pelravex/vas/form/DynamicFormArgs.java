/*
 * Writes a form id and its parameter map into a launch intent as extras, with the map converted to
 * a bundle, under keys named after DynamicFormFragment.
 */
package eu.pelravex.vas.form;

import android.content.Intent;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.Map;

final class DynamicFormArgs implements IntentHandler {
  final String formId;
  final Map parameters;

  DynamicFormArgs(String formId, Map parameters) {
    this.formId = formId;
    this.parameters = parameters;
  }

  @Override
  public void handleIntent(Intent intent) {
    intent.putExtra("DynamicFormFragment.FORM_ID", formId);
    intent.putExtra("DynamicFormFragment.PARAMETERS_VALUES", ParcelUtils.toBundle(parameters));
  }
}
