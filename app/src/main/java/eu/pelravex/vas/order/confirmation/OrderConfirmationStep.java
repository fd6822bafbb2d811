/*
 * Base confirmation step whose title comes from the order confirmation string; subclasses supply
 * the fragment.
 */
package eu.pelravex.vas.order.confirmation;

import android.content.Context;

import eu.pelravex.vas.R;
import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.wizard.model.BaseStep;

public abstract class OrderConfirmationStep extends BaseStep<OrderPackage, OrderConfirmationFragment> {

  public OrderConfirmationStep(Context context) {
    super(context.getString(R.string.order_confirmation_title));
  }
}
