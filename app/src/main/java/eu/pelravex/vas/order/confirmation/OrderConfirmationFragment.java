/*
 * Wizard step fragment that shows the order summary, billing address, discounts and terms before
 * submit. onCreateView inflates the layout, and onViewCreated styles the separator and builds the
 * summary and billing binders. onActivityCreated then creates and initializes the controller. Each
 * applied calculation result comes back through OrderResultListener to refreshSummary. Moving
 * forward is left to the controller, which may first run a discount calculation.
 */
package eu.pelravex.vas.order.confirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.R;
import eu.pelravex.vas.order.MainOrderResult;
import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.order.OrderStepFragment;
import eu.pelravex.vas.style.SizeStyle;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.wizard.model.WizardController;

public class OrderConfirmationFragment extends OrderStepFragment {

  private OrderConfirmationController controller;

  private OrderSummaryView presenter;

  private BillingAddressSection billingSection;

  /**
   * Needs presenter and billingSection from onViewCreated; it redraws both from the current order
   * result.
   */
  final void refreshSummary() {
    MainOrderResult result = onLocationSelected();
    presenter.accept(result);
    billingSection.accept(onLocationSelected().getAddress());
  }

  /**
   * Hook that subclasses override to add summary rows, as the delivery fragment does.
   */
  protected OrderSummaryView createSummaryView(View root) {
    return new OrderSummaryView(root, getCurrency(), getAppContext());
  }

  @Override
  public void onStepForward(WizardController<OrderPackage> wizardController) {
    // When the controller starts a calculation it returns false, and the step waits; the wizard
    // continues only on a later call.
    if (controller.canProceed()) {
      getController().continueWithoutChoice();
    }

  }

  @Override
  public String getWindowName() {
    return VasWindows.Fragments.ORDER_CONFIRMATION.getWindowName();
  }

  @Override
  public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
    // The listener makes every result the controller applies redraw this fragment's summary.
    controller = new OrderConfirmationController(this, new OrderResultListener(this), OrderCalculatorFactory.createDiscountCalculator(
        getOrderScreen(), getFragmentHelper()));
    controller.initialize();
    refreshSummary();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
    return inflater.inflate(getLayoutResId(), container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedState) {
    super.onViewCreated(view, savedState);
    getStyleSheet().child("Order").child("Separator").getStyleable(SizeStyle.class).apply(view.findViewById(R.id.order_confirmation_separator));
    presenter = createSummaryView(view);
    presenter.initialize(getStyleSheet().child("LabeledText"));
    // The fragment itself is passed as the payment state that decides whether billing is shown.
    billingSection = new BillingAddressSection(getView(), this);
    billingSection.initialize(getStyleSheet().child("LabeledText"));
  }

  /**
   * Hook for subclasses that use another layout with the same view ids.
   */
  protected int getLayoutResId() {
    return R.layout.order_confirmation_fragment;
  }

}
