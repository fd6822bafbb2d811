/*
 * Full order wizard: builds a linear step graph running order summary, delivery, payment and then
 * delivery confirmation, each step bound to this activity.
 */
package eu.pelravex.vas.order;

import eu.pelravex.vas.order.address.delivery.DeliveryWizardStep;
import eu.pelravex.vas.order.confirmation.DeliveryConfirmationStep;
import eu.pelravex.vas.order.payment.PaymentFragmentStep;
import eu.pelravex.vas.order.summary.OrderSummaryStep;
import eu.pelravex.vas.wizard.model.StepGraph;
import eu.pelravex.vas.wizard.model.WizardBuilder;

public class FullOrderActivity extends BaseOrderActivity {

  @Override
  protected StepGraph<OrderPackage> buildGraph(WizardBuilder<OrderPackage> builder) {
    // Steps run in the order they are chained; start sets the first one.
    builder.start(new OrderSummaryStep(this))
      .then(new DeliveryWizardStep(this))
      .then(new PaymentFragmentStep(this))
      .then(new DeliveryConfirmationStep(this));
    return builder.getGraph();
  }
}
