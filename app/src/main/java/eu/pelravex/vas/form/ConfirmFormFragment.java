/*
 * Adds a confirm button to the base form fragment. The button is looked up in the created view and
 * styled from the Confirmation/Button style node. It stays hidden until item groups are set, and
 * is then shown and enabled only while the latest validation outcome is valid. A click submits the
 * current parameter values through the subclass's submit.
 */
package eu.pelravex.vas.form;

import android.os.Bundle;
import android.view.View;

import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.vas.R;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.android.style.TextColorStyle;

import java.util.List;
import java.util.Map;

public abstract class ConfirmFormFragment<I extends FormItem<C>, C extends ChoiceOption, G extends ItemsGroup<I>>
    extends BaseFormFragment<I, C, G> {

  private View confirmButton;

  void submitIfValid() {
    // Validity is checked again at click time rather than relying only on the button's enabled
    // state.
    if (getValidationState().isValid()) {
      submit(getParameterValues());
    }
  }

  protected abstract void submit(Map<String, Object> values);

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindConfirmButton(view);
    styleConfirmButton();
    // Hidden until setItemsGroups gives the form content and makes it visible.
    confirmButton.setVisibility(View.GONE);
  }

  private void bindConfirmButton(View view) {
    confirmButton = view.findViewById(R.id.confirm_button);
    confirmButton.setOnClickListener(createClickListener());
  }

  private void styleConfirmButton() {
    getStyleSheet().child("Confirmation").child("Button").getStyleable(TextColorStyle.class).apply(confirmButton);
  }

  private View.OnClickListener createClickListener() {
    return new ConfirmClickListener(this);
  }

  @Override
  public void onResult(ValidationOutcome result) {
    // Each validation outcome toggles whether the button can be pressed.
    confirmButton.setEnabled(result.isValid());
  }

  @Override
  protected void setItemsGroups(List<G> groups) {
    confirmButton.setVisibility(View.VISIBLE);
    super.setItemsGroups(groups);
  }

  protected View getConfirmButton() {
    return confirmButton;
  }
}
