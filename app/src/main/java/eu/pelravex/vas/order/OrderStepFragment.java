/*
 * Base for order wizard steps, reading the MainOrderResult from the shared OrderPackage to answer
 * payment and address questions. The billing and order-id getters walk result, summary and order
 * with no null checks, so they need a result whose summary and order are present. Its fragment
 * helper takes its UI context from the FragmentSource component, so steps share that toggleable
 * screen.
 */
package eu.pelravex.vas.order;

import android.os.Bundle;

import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.order.model.AvailableDeliveryMethods;
import eu.pelravex.vas.order.payment.PaymentState;
import eu.pelravex.vas.ui.FragmentSource;
import eu.pelravex.vas.ui.Toggleable;
import eu.pelravex.vas.wizard.WizardFragment;
import eu.pelravex.vas.wizard.model.WizardController;

public abstract class OrderStepFragment extends WizardFragment<OrderPackage> implements PaymentState {

  @Override
  public void onStepBack(WizardController<OrderPackage> controller) {
    //noop
  }

  /**
   * Looks the method up by selectedMethodId in the delivery methods of the current order result.
   */
  public AvailableDeliveryMethods.DeliveryMethod getDeliveryMethod(int selectedMethodId) {
    return onLocationSelected().getAvailableDeliveryMethods().getDeliveryMethods().get(selectedMethodId);
  }

  public MainOrderResult onLocationSelected() {
    return getData().getOrderResult();
  }

  @Override
  public boolean hasAddress() {
    return onLocationSelected().hasAddress();
  }

  @Override
  public boolean isBillingRequired() {
    return onLocationSelected().getOrderSummary().getOrder().isBillingAddressMandatory();
  }

  @Override
  public boolean isBillingVisible() {
    return onLocationSelected().getOrderSummary().getOrder().isBillingAddressRequested();
  }

  public long getOrderId() {
    return onLocationSelected().getOrderSummary().getOrder().getId();
  }

  /**
   * Declares OrderScreen, which BaseOrderActivity implements, as a required component.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    requireComponents(OrderScreen.class);
  }

  protected Money.Currency getCurrency() {
    return getAppContext().getSettings().getCurrency();
  }

  @Override
  protected FragmentHelper createFragmentHelper() {
    return new OrderStepScreen(this, this);
  }

  protected OrderScreen getOrderScreen() {
    return getComponent(OrderScreen.class);
  }

  protected Toggleable getWizardScreen() {
    return getComponent(FragmentSource.class).getToggleable();
  }
}
