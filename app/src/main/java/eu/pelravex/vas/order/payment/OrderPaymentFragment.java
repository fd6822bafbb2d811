/*
 * Wizard step where the user picks a payment method from a spinner and can add a billing address
 * through a child address fragment. onCreateView builds the billing checkbox holder, onViewCreated
 * adds or restores the child fragment and binds the checkbox, and onActivityCreated creates the
 * operations, starts loading and binds the spinner. Payment method results come back through
 * accept, which copies the payment info into the current order and reselects the spinner entry.
 * The checkbox state decides whether the address container shows, whether Next is enabled and
 * whether stepping forward goes through the address fragment.
 */
package eu.pelravex.vas.order.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.order.OrderStepFragment;
import eu.pelravex.vas.order.address.AddressSelectionFragment;
import eu.pelravex.vas.order.address.billing.BillingAddressOperationFactory;
import eu.pelravex.vas.order.model.SimpleOrderResult;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.wizard.NavigationListener;
import eu.pelravex.vas.wizard.model.WizardController;

/**
 * Order step choosing the payment method and the billing address
 */
public abstract class OrderPaymentFragment extends OrderStepFragment implements Consumer, BillingCheckboxHolder.BillingCheckListener, NavigationListener {

    private static final String ORDER_BILLING_FRAGMENT = "OrderPaymentFragment.ORDER_BILLING_FRAGMENT";

    /**
     * Package-private so PaymentMethodSpinnerHolder can request a payment method on selection;
     * null until onActivityCreated.
     */
    PaymentOperations operations;

    private PaymentMethodSpinner spinner;
    private BillingCheckboxHolder billingCheckbox;
    private AddressSelectionFragment<?> addressFragment;

    /**
     * Requests addresses with no selected address; responses go to the PaymentAddressAdapter
     * passed as the response consumer.
     */
    private void requestAddresses() {
        operations.requestAddress(getOrderId());
    }

    /**
     * Moves the spinner to the method code now stored in the order, so it matches the result just
     * applied.
     */
    private void selectCurrentMethod() {
        spinner.selectItem(onLocationSelected().getPaymentInfo().getPayment().getMethodCode());
    }

    /**
     * The address fragment decides the step only when the box is checked and billing is visible;
     * otherwise the wizard moves on without a choice.
     */
    private void continueStep(WizardController<OrderPackage> controller) {
        if (billingCheckbox.isChecked() && isBillingVisible()) {
            addressFragment.onStepForward(controller);
        } else {
            controller.continueWithoutChoice();
        }
    }

    /**
     * On first creation the child is created and added under a tag; after recreation the fragment
     * manager has already restored it, so it is looked up by that tag instead of being added
     * twice.
     */
    private void initAddressFragment(final Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            addressFragment = createAddressFragment();
            getChildFragmentManager().beginTransaction().add(getContainerId(), addressFragment, ORDER_BILLING_FRAGMENT).commit();
        } else {
            addressFragment = (AddressSelectionFragment<?>) ObjectUtils.uncheckedCast(getChildFragmentManager().findFragmentByTag(ORDER_BILLING_FRAGMENT));
        }
    }

    private ViewGroup getAddressContainer() {
            return (ViewGroup) getView().findViewById(getContainerId());
    }

    private int getContainerId() {
        return AppResourceIds.IdRes.address_container;
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppResourceIds.LayoutIds.order_payment_fragment, container, false);
    }

    public void applyResult(SimpleOrderResult value) {
        onLocationSelected().copyPaymentInfoAndTerms(value);
        selectCurrentMethod();
    }

    @Override
    public void onStepBack(final WizardController<OrderPackage> controller) {
        addressFragment.onStepBack(controller);
    }

    @Override
    public void setNextText(CharSequence nextText) {
        getController().setNextText(nextText);
    }

    /**
     * Shows the address container only when checked and billing is visible; while checked, Next
     * stays blocked until the address fragment reports isInWizard, and unchecked always enables
     * Next.
     */
    @Override
    public void onChecked(boolean checked) {
        getAddressContainer().setVisibility(checked && isBillingVisible() ? View.VISIBLE : View.GONE);
        getController().setNextEnabled(!checked || addressFragment.isInWizard());
    }

    /**
     * With the box unchecked Next stays enabled whatever the child asks, so the billing address
     * blocks the step only when chosen.
     */
    @Override
    public void setNextEnabled(final boolean enabled) {
        getController().setNextEnabled(enabled || !billingCheckbox.isChecked());
    }

    /**
     * When billing is required and visible but unchecked, addresses are requested instead of
     * advancing; every other case goes through continueStep.
     */
    @Override
    public void onStepForward(final WizardController<OrderPackage> controller) {
        if (!billingCheckbox.isChecked() && isBillingRequired() && isBillingVisible()) {
            requestAddresses();
        } else {
            continueStep(controller);
        }
    }

    /**
     * Receives payment method results from the payment requester; the cast assumes only
     * SimpleOrderResult values arrive.
     */
    @Override
    public void accept(Object value) {
        applyResult((SimpleOrderResult) value);
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.ORDER_PAYMENT_OPTIONS.getWindowName();
    }

    /**
     * operations is set before the spinner is bound, since a spinner selection calls
     * fragment.operations.requestPayment.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        operations = new PaymentOperations(this, new PaymentAddressAdapter(this, getController()),
                BillingAddressOperationFactory.createOperation(getFragmentHelper(), getOrderScreen()),
                PaymentOperationFactory.create(getOrderScreen(), getFragmentHelper()));
        spinner = new PaymentMethodSpinnerHolder(this, getView(), onLocationSelected().getPaymentInfo().getPayment().getMethodCode());
        operations.load();
        spinner.bind(onLocationSelected().getAvailablePaymentMethods().getPaymentMethods(), getStyleSheet(), getSecondaryStyleSheet());
    }

    /**
     * The checkbox holder is created here so it exists before onViewCreated initializes and binds
     * it.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View contentView = createContentView(inflater, container);
        billingCheckbox = new BillingCheckboxHolder(contentView, this);
        return contentView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment must exist before the checkbox is bound, because binding can call
        // onChecked, which reads addressFragment.isInWizard.
        initAddressFragment(savedInstanceState);
        billingCheckbox.initialize(getStyleSheet().child("CheckBox"));
        billingCheckbox.accept(onLocationSelected());
    }

    protected abstract AddressSelectionFragment<?> createAddressFragment();
}
