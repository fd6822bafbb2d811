/*
 * Confirmation step for delivery orders; each createFragment call returns a new
 * DeliveryConfirmationFragment.
 */
package eu.pelravex.vas.order.confirmation;

import android.content.Context;
import android.support.v4.app.Fragment;

public class DeliveryConfirmationStep extends OrderConfirmationStep {

  public DeliveryConfirmationStep(Context context) {
    super(context);
  }

  public DeliveryConfirmationFragment createDeliveryFragment() {
    return new DeliveryConfirmationFragment();
  }

  @Override
  public OrderConfirmationFragment createFragment() {
    return createDeliveryFragment();
  }

}
