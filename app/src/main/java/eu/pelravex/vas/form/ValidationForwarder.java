/*
 * Result listener for one group view that stores each validation result for that view in the
 * controller's validation group.
 */
package eu.pelravex.vas.form;

import eu.pelravex.form.StyledFormView;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.group.ResultListener;

class ValidationForwarder implements ResultListener {
  final FormController controller;
  final StyledFormView item;

  ValidationForwarder(FormController controller, StyledFormView item) {
    this.controller = controller;
    this.item = item;
  }

  @Override
  public void onResult(ValidationOutcome result) {
    // The field is read on each call, so results go to whichever validation group the controller
    // holds at that moment.
    controller.validationManager.putResult(item, result);
  }
}
