/*
 * Confirmation fragment for delivery orders. It uses a summary with an extra delivery method row
 * and binds the chosen delivery address once, after the base setup has run.
 */
package eu.pelravex.vas.order.confirmation;

import android.os.Bundle;
import android.view.View;

import eu.pelravex.vas.R;

public class DeliveryConfirmationFragment extends OrderConfirmationFragment {

  @Override
  protected OrderSummaryView createSummaryView(View root) {
    return new DeliveryOrderSummaryView(root, getCurrency(), getAppContext());
  }

  @Override
  public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
    AddressSection section = new AddressSection(getView(), R.id.order_confirmation_delivery_address);
    section.initialize(getStyleSheet().child("LabeledText"));
    // Bound only here, because refreshSummary does not rebind it; applyOrderResult keeps the
    // chosen address, so the value stays the same after a calculation.
    section.accept(onLocationSelected().getDeliveryAddress());
  }
}
