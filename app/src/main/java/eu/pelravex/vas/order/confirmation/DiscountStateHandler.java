/*
 * Drives the wizard's next button from the discount state and a pending flag. When the discounts
 * are VALID or INVALID, the button gets the calculate text and is enabled. Otherwise its text is
 * set to null and it is enabled only if the last state was not INVALID and pending is true.
 */
package eu.pelravex.vas.order.confirmation;

import eu.pelravex.vas.R;
import eu.pelravex.vas.order.discount.DiscountsState;
import eu.pelravex.vas.order.discount.DiscountsStateListener;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.wizard.model.WizardController;

public class DiscountStateHandler implements DiscountsStateListener {
  private boolean valid = true;
  private boolean pending = true;
  private DiscountsState discountsState;
  private WizardController wizardStep;

  public DiscountStateHandler(WizardController wizardStep) {
    this.wizardStep = wizardStep;
  }

  @Override
  public void onStateChanged(DiscountsState state) {
    this.discountsState = state;
    this.valid = state != DiscountsState.INVALID;
    boolean calculated = isCalculated();
    String nextText = calculated ? ResourceUtils.getString(R.string.discount_calculate) : null;
    wizardStep.setNextText(nextText);
    if (calculated) {
      wizardStep.setNextEnabled(true);
    } else {
      updateNextButton();
    }
  }

  private void updateNextButton() {
    wizardStep.setNextEnabled(valid && pending);
  }

  /**
   * While the state is VALID or INVALID, the new flag is only stored; it takes effect on the next
   * state that is neither.
   */
  public void setPending(boolean pending) {
    this.pending = pending;
    if (!isCalculated()) {
      updateNextButton();
    }
  }

  public boolean isCalculated() {
    return discountsState == DiscountsState.VALID || discountsState == DiscountsState.INVALID;
  }
}
