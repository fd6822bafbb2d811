/*
 * Address section for the billing address view. It binds only when the payment state reports
 * billing as visible and an address as present; otherwise the view is left untouched.
 */
package eu.pelravex.vas.order.confirmation;

import android.view.View;

import eu.pelravex.form.labeled.LabeledText;
import eu.pelravex.vas.R;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.order.payment.PaymentState;

public class BillingAddressSection extends AddressSection {

  private PaymentState paymentController;

  public BillingAddressSection(View view, PaymentState paymentController) {
    super(view, R.id.order_confirmation_billing_address);
    this.paymentController = paymentController;
  }

  @Override
  protected void bindValue(LabeledText v, AbstractAddress address) {
    if (paymentController.isBillingVisible() && paymentController.hasAddress()) {
      super.bindValue(v, address);
    }
  }
}
