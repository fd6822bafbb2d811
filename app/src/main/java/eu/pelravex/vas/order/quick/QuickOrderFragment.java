/*
 * Single screen of the quick order, which shows the products, the delivery method and time, the
 * payment method and the delivery and invoice address spinners, and drives ordering from the
 * wizard's forward step. Android calls onCreateView, onViewCreated and onActivityCreated in that
 * order: the views and helpers are made first, then the operations and controllers, then the
 * pickers are bound. All steps share the order data returned by onLocationSelected. Submitting
 * sends a delivery order request, or skips it when no address is needed, then requests payment.
 * SimpleOrderResultListener handles a payment info result by sending the billing address or
 * scheduling the refresh. InvoiceAddressCallback finishes with scheduleRefresh, which moves the
 * wizard on 50 ms later.
 */
package eu.pelravex.vas.order.quick;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.validation.group.SimpleFormGroup;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.R;
import eu.pelravex.vas.adapters.DoubleTextAdapter;
import eu.pelravex.vas.adapters.ItemProvider;
import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.order.ExtendedOrderResult;
import eu.pelravex.vas.order.FullOrderResult;
import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.order.OrderStepFragment;
import eu.pelravex.vas.order.address.AddressListAdapter;
import eu.pelravex.vas.order.address.billing.BillingAddressList;
import eu.pelravex.vas.order.address.billing.BillingAddressOperationFactory;
import eu.pelravex.vas.order.address.delivery.DeliveryMethodSpinnerBase;
import eu.pelravex.vas.order.address.delivery.DeliveryOperationFactory;
import eu.pelravex.vas.order.address.delivery.DeliveryParamsController;
import eu.pelravex.vas.order.address.delivery.DeliveryTimeSection;
import eu.pelravex.vas.order.address.delivery.VisibilityListener;
import eu.pelravex.vas.order.address.model.DeliveryOrderParams;
import eu.pelravex.vas.order.confirmation.OrderCalculatorFactory;
import eu.pelravex.vas.order.confirmation.OrderConfirmationController;
import eu.pelravex.vas.order.model.AvailableDeliveryMethods;
import eu.pelravex.vas.order.model.AvailablePaymentMethods;
import eu.pelravex.vas.order.model.OrderDeliveryAddress;
import eu.pelravex.vas.order.model.OrderSummary;
import eu.pelravex.vas.order.model.SimpleOrderResult;
import eu.pelravex.vas.order.payment.BillingCheckboxHolder;
import eu.pelravex.vas.order.payment.PaymentMethodSpinner;
import eu.pelravex.vas.order.payment.PaymentOperationFactory;
import eu.pelravex.vas.order.payment.PaymentOperations;
import eu.pelravex.vas.order.summary.OrderSummaryItems;
import eu.pelravex.vas.ui.Receiver;
import eu.pelravex.vas.ui.fonts.FontSpans;
import eu.pelravex.vas.ui.labeled.LabeledHintSpinner;
import eu.pelravex.vas.ui.labeled.LabeledHintSpinnerContentAware;
import eu.pelravex.vas.ui.widget.spinner.SingleChoiceHintSpinner;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.wizard.model.WizardController;

public class QuickOrderFragment extends OrderStepFragment implements MenuItem.OnMenuItemClickListener, Consumer,
    VisibilityListener, BillingCheckboxHolder.BillingCheckListener, QuickAddressSelector {

    /**
     * Package-private so OrderResultUpdater can refresh it. It is created in onViewCreated as a
     * BillingViewsToggleListener.
     */
    BillingCheckboxHolder paymentSection;

    /**
     * Package-private so SimpleOrderResultListener can reselect the returned method. It is set in
     * setupPayment.
     */
    PaymentMethodSpinner paymentMethodPicker;

    /**
     * Package-private so OrderResultUpdater can bind delivery times. It is created in
     * setupDelivery, after the delivery method spinner is bound.
     */
    DeliveryTimeSection deliveryMethodSpinner;

    private DeliveryParamsController deliveryController;

    /**
     * Delivery order operation. The first request from initOperations has no params; requests from
     * submit carry DeliveryOrderParams. Both deliver to resultListener.
     */
    private ValueRequester<? extends ExtendedOrderResult, ? super DeliveryOrderParams> orderOperation;

    /**
     * Loads payment data, requests payment by method code and order id, and requests the billing
     * address either with just the order id or with an explicit Address.
     */
    private PaymentOperations paymentController;

    private DeliveryMethodSpinnerBase deliveryMethodView;

    private LabeledHintSpinnerContentAware<AddressBookExpanded.Address> deliveryAddressSpinner;

    private LabeledHintSpinnerContentAware<AddressBookExpanded.Address> invoiceAddressSpinner;

    /**
     * Used only by scheduleRefresh.
     */
    private final Handler handler = new Handler();

    private OrderConfirmationController orderController;

    /**
     * Package-private so OrderResultUpdater can feed it products. It is created in onCreateView,
     * before onViewCreated initializes its style.
     */
    Receiver<List<OrderSummary.Product>> orderSummaryView;

    /**
     * Shared by initOperations and submit. Every result delivered to it is copied into the order
     * data and then followed by a payment request with the current picker position.
     */
    private Consumer<ExtendedOrderResult> resultListener = new OrderResultListener(this);

    /**
     * Shared by the delivery time section's constructor and its bindMethod call.
     */
    private SimpleFormGroup formValidator = new SimpleFormGroup();

    /**
     * Opens the address book. It runs from the options menu item and also as the empty-adapter
     * action of both address spinners.
     */
    private Deliverable submitAction = new AddressBookOpenAction(this);

    private void initOperations() {
        orderOperation.request(resultListener);
        paymentController.load();
    }

    /**
     * Gates both the menu item and the headless address book child. Example: when
     * isNoAddressRequired is false this is true at once; when it is true, the result follows
     * isAddressBookAvailable.
     */
    private boolean isSubmitReady() {
        return !isNoAddressRequired() || isAddressBookAvailable();
    }

    final boolean isAddressBookAvailable() {
        // Compares the current auth level with the levels the AddressBookExpanded data source
        // supports.
        return VasDataSourceType.AddressBookExpanded.getSupportedAuthLevels().contains(getFragmentHelper().getAuthState().getLevel());
    }

    private boolean isNoAddressRequired() {
        return onLocationSelected().getAvailableDeliveryMethods().isOneMethodNoAddressRequired();
    }

    private void setupSummaryLabel() {
        showSummaryLabel(getStyleSheet().child("Title").getStyleable(TextColorStyle.class), R.id.order_summary_label,
            R.string.summary);
    }

    private void setupDelivery() {
        // wczytuje metody dostawy
        deliveryMethodView.bind(
            onLocationSelected().getAvailableDeliveryMethods().getDeliveryMethods(), getStyleSheet(),
            getSecondaryStyleSheet());
        // The position is read only after the methods are bound, and the time section is bound to
        // the method at that position.
        deliveryMethodSpinner = new DeliveryTimeSection(getView(), formValidator, getStyleSheet());
        deliveryMethodSpinner.bindMethod(formValidator, getDeliveryMethod(deliveryMethodView.getPosition()));
    }

    private void setupPayment() {
        // wczytuje metody płatnoi
        paymentMethodPicker = new PaymentMethodPicker(getView(), getPaymentName());
        List<AvailablePaymentMethods.PaymentMethod> paymentMethods =
            onLocationSelected().getAvailablePaymentMethods().getPaymentMethods();
        paymentMethodPicker.bind(paymentMethods, getStyleSheet(), getSecondaryStyleSheet());
    }

    final String getPaymentName() {
        return onLocationSelected().getPaymentInfo().getPayment().getMethodName();
    }

    /**
     * Sprawdza czy wybrana jest dostawa i ustawiony jest adres (jeli wymagany).
     * 
     * @return TRUE jeśli jest ustawiona i uzupełniona poprawnie.
     */
    private boolean isDeliveryValid() {
        OrderDeliveryAddress deliveryAddress = onLocationSelected().getDeliveryAddress();
        // sprawdza czy dla wybranej metody dotawy należy podać adres oraz czy
        // w danych zamówienia występuje adres
        return !getDeliveryMethod(deliveryMethodView.getPosition()).isReqAddress()
            || (deliveryAddress != null
                && StringUtils.isNotEmpty(deliveryAddress.getAddressDetails().getStreet()));
    }

    private boolean isPaymentValid() {
        // True once the billing checkbox is checked, even before an invoice address is stored, or
        // when the order data already holds an address.
        return paymentSection.isChecked() || onLocationSelected().getAddress() != null;
    }

    /**
     * Read by QuickOrderController.resolveFlag.
     */
    final boolean isReadyToSubmit() {
        return isDeliveryValid() && isPaymentValid();
    }

    private void submit() {
        // When no address is required, the delivery request is skipped and payment is requested
        // directly. Otherwise the request carries the order id, method code, delivery address,
        // chosen time and delivery param values, and its result goes through OrderResultListener.
        if (isNoAddressRequired()) {
            submitWithPaymentMethod();
        } else {
            AvailableDeliveryMethods.DeliveryMethod method = getDeliveryMethod(deliveryMethodView.getPosition());
            orderOperation.request(resultListener, new DeliveryOrderParams(getOrderId(), method.getCode(),
                onLocationSelected().getDeliveryAddress(), deliveryMethodSpinner.getTime(),
                deliveryController.getParamValues()));
        }
    }

    final void submitWithPaymentMethod() {
        // The picker position indexes the available payment methods list, so it must refer to the
        // list bound in setupPayment.
        AvailablePaymentMethods.PaymentMethod method = onLocationSelected().getAvailablePaymentMethods()
            .getPaymentMethods().get(paymentMethodPicker.getPosition());
        paymentController.requestPayment(method.getCode(), getOrderId());
    }

    final void submitWithAddress() {
        // With the checkbox off, only the order id is sent. With it on, the selected invoice
        // address is sent. An empty or null list, or no selection, sends no request at all.
        boolean billingAddressEnabled = paymentSection.isChecked();
        ItemProvider<AddressBookExpanded.Address> addresses = getSelectedInvoiceAddresses();
        if (!billingAddressEnabled) {
            paymentController.requestAddress(getOrderId());
        } else if (addresses != null && !addresses.isEmpty()) {
            AddressBookExpanded.Address selected = getSelectedAddress(addresses);
            if (selected != null) {
                paymentController.requestAddress(new Address(selected), getOrderId());
            }
        }
    }

    final ItemProvider<AddressBookExpanded.Address> getSelectedInvoiceAddresses() {
        // Unchecked cast of the invoice spinner's adapter, which fillAddressAdapters fills.
        // Callers check the result for null and empty.
        return (ItemProvider) invoiceAddressSpinner.getHintSpinner().getAdapter();
    }

    AddressBookExpanded.Address getSelectedAddress(ItemProvider<AddressBookExpanded.Address> invoiceAddressList) {
        return invoiceAddressList.getSelectedItem();
    }

    private void showSummaryLabel(final TextColorStyle labelTextColor, final int labelId, final int labelTextId) {
        TextView view = (TextView) getView().findViewById(labelId);
        // The resource string is turned into a spannable first; the color style is then applied to
        // the view.
        view.setText(FontSpans.toSpannable(getString(labelTextId)));
        labelTextColor.apply(view);
    }

    void applyOrderResult(ExtendedOrderResult result) {
        // Called by OrderResultListener before payment is requested. The delivery params are
        // redrawn for the method at the current spinner position.
        onLocationSelected().copyFrom(result);
        deliveryController.showParams(getDeliveryMethod(deliveryMethodView.getPosition()));
    }

    private void selectAddress(LabeledHintSpinner<AddressBookExpanded.Address> spinner,
                               AddressBookExpanded.Address address) {
        // A null address leaves the spinner's current selection unchanged.
        if (address != null) {
            spinner.getHintSpinner().setSelectedItem(address);
        }
    }

    private void setSpinnerVisibility(boolean visible, LabeledHintSpinner<AddressBookExpanded.Address> spinner,
                                      int goneVisibility) {
        // goneVisibility lets the delivery spinner collapse with GONE while the invoice spinner
        // keeps its space with INVISIBLE.
        spinner.setVisibility(visible ? View.VISIBLE : goneVisibility);
    }

    private void bindSpinners(View view) {
        deliveryAddressSpinner = field(view, R.id.address_book_spinner, new DeliveryAddressSelectListener(this));
        invoiceAddressSpinner = field(view, R.id.address_book_spinner_invoice, new InvoiceAddressSelectListener(this));
    }

    private void fillAddressAdapters(List<AddressBookExpanded.Address> addresses) {
        // New adapters are created on each call, so earlier entries are dropped. Both adapters
        // receive the same addresses in the same order.
        DoubleTextAdapter<AddressBookExpanded.Address> deliveryAddressAdapter =
            new AddressListAdapter(getContext(), getStyleSheet());
        DoubleTextAdapter<AddressBookExpanded.Address> invoiceAddressAdapter =
            new BillingAddressList(getContext(), getStyleSheet());

        // Example: an empty list, as from hideAddresses, leaves the invoice spinner INVISIBLE and
        // the delivery spinner GONE. A non-empty list shows the delivery spinner only when
        // isNoAddressRequired is false.
        boolean addressesNotFound = addresses.isEmpty();
        setInvoiceVisible(!addressesNotFound);
        setSpinnerVisibility(!addressesNotFound && !isNoAddressRequired(), deliveryAddressSpinner, View.GONE);

        for (AddressBookExpanded.Address address : addresses) {
            deliveryAddressAdapter.add(address);
            invoiceAddressAdapter.add(address);
        }

        deliveryAddressSpinner.setAdapter(deliveryAddressAdapter);
        invoiceAddressSpinner.setAdapter(invoiceAddressAdapter);
    }

    private void setInvoiceVisible(boolean visible) {
        // Without address book access the invoice spinner stays INVISIBLE whatever value visible
        // has.
        if (isAddressBookAvailable()) {
            setSpinnerVisibility(visible, invoiceAddressSpinner, View.INVISIBLE);
        } else {
            invoiceAddressSpinner.setVisibility(View.INVISIBLE);
        }
    }

    private LabeledHintSpinnerContentAware<AddressBookExpanded.Address> field(View view, int viewId,
            SingleChoiceHintSpinner.OnItemSelectedListener<AddressBookExpanded.Address> selectedListener) {
        // A missing view id fails here with NullPointerException instead of later on first use.
        LabeledHintSpinnerContentAware<AddressBookExpanded.Address> spinner =
            (LabeledHintSpinnerContentAware<AddressBookExpanded.Address>) java.util.Objects.requireNonNull(
                view.findViewById(viewId));
        spinner.initialize(getStyleSheet().child("LabeledSpinner"));
        // With an empty adapter, the spinner runs submitAction, which opens the address book, and
        // shows the add-address hint.
        spinner.getContentAwareSpinner().setEmptyAdapterAction(submitAction);
        spinner.getContentAwareSpinner().setDialogStyleNode(getSecondaryStyleSheet());
        spinner.getContentAwareSpinner().setEmptyAdapterHint(R.string.address_details_add_title);
        spinner.setOnItemSelectedListener(selectedListener);
        return spinner;
    }

    private void updatePaymentSection(boolean addressesFound) {
        // The billing checkbox is enabled only when addresses were found. The section is then
        // refreshed from the order data.
        paymentSection.setCheckEnabled(addressesFound);
        paymentSection.accept(onLocationSelected());
    }

    private Consumer<SimpleOrderResult> createDeliveryListener() {
        return new SimpleOrderResultListener(this);
    }

    private Consumer<SingleQueryResponse> createOrderListener() {
        return new InvoiceAddressCallback(this, getController());
    }

    @Override
    public void onStepForward(WizardController<OrderPackage> controller) {
        // submit runs only when the confirmation controller allows it.
        if (orderController.canProceed()) {
            submit();
        }
    }

    final void scheduleRefresh() {
        // The progress is hidden now. The wizard moves on 50 ms later on the looper of the thread
        // that created the fragment.
        getWizardScreen().stop();
        // DelayedSummaryRefresh checks isAdded, so a fragment removed within the 50 ms never
        // reaches the controller.
        handler.postDelayed(new DelayedSummaryRefresh(this), 50L);
    }

    @Override
    public void hideAddresses() {
        // An empty list hides both address spinners, and the billing checkbox is disabled.
        fillAddressAdapters(new ArrayList<AddressBookExpanded.Address>());
        updatePaymentSection(false);
    }

    public void applyFullOrder(FullOrderResult orderResult) {
        onLocationSelected().copyFrom(orderResult);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    public void setInvoiceAddress(AddressBookExpanded.Address address) {
        // Stores a new Address built from the pick, which makes isPaymentValid true by itself.
        onLocationSelected().setAddress(new Address(address));
    }

    @Override
    public void setAddresses(AddressBookExpanded.Address deliveryAddress, AddressBookExpanded.Address invoiceAddress) {
        // Either argument may be null, and a null keeps that spinner's current selection.
        selectAddress(deliveryAddressSpinner, deliveryAddress);
        selectAddress(invoiceAddressSpinner, invoiceAddress);
    }

    @Override
    public void showAddresses(List<AddressBookExpanded.Address> addresses) {
        // Addresses are filled before the payment section is refreshed, so the checkbox is enabled
        // only after the spinners have their adapters.
        fillAddressAdapters(addresses);
        updatePaymentSection(true);
    }

    @Override
    public void onChecked(boolean visible) {
        // setInvoiceVisible runs afterwards and can override this: without address book access the
        // spinner ends INVISIBLE even when checked.
        invoiceAddressSpinner.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        setInvoiceVisible(visible);
    }

    @Override
    public void accept(Object applicable) {
        // A value of another type throws ClassCastException.
        applyFullOrder((FullOrderResult) applicable);
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.ORDER_QUICK.getWindowName();
    }

    public void setDeliveryAddress(AddressBookExpanded.Address address) {
        // The pick is wrapped in new OrderDeliveryAddress objects. isDeliveryValid then reads the
        // street from it.
        onLocationSelected().setDeliveryAddress(
            new OrderDeliveryAddress(new OrderDeliveryAddress.AddressDetails(address)));
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // Operations and controllers are built before initOperations uses orderOperation and
        // paymentController. setupDelivery and setupPayment need the views and deliveryMethodView
        // from onViewCreated, which Android runs earlier.
        orderOperation = DeliveryOperationFactory.createDeliveryOperation(getFragmentHelper(), getOrderScreen().getPrimaryAction(),
            getOrderScreen().getSecondaryAction(), getOrderScreen(), getOrderScreen());
        // The SimpleOrderResultListener and InvoiceAddressCallback built here continue the submit
        // chain after payment and billing address results.
        paymentController =
            new PaymentOperations(createDeliveryListener(), createOrderListener(), BillingAddressOperationFactory
                .createOperation(getFragmentHelper(), getOrderScreen()), PaymentOperationFactory.create(
                getOrderScreen(), getFragmentHelper()));
        // Passes this fragment both as owner and as step context. OrderResultUpdater is its
        // consumer of full order results.
        orderController =
            new QuickOrderController(
                this,
                this,
                new OrderResultUpdater(this),
                OrderCalculatorFactory.createDiscountCalculator(getOrderScreen(),
                    getFragmentHelper()));
        // Takes getView(), so it needs the view created in onCreateView.
        deliveryController =
            new DeliveryParamsController(this.getView(), getFragmentHelper().getWindowStarter(),
                this.getSecondaryStyleSheet(), this.getStyleSheet(), this, getFragmentHelper().getLifecycleEvents());
        // initOperations sends the first delivery request and loads payment data. The pickers are
        // bound afterwards, and then the controller is initialized.
        initOperations();
        setupDelivery();
        setupPayment();
        orderController.initialize();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Needed for Android to call onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The add-address item is shown only when isSubmitReady. It always appears in the action
        // bar.
        if (isSubmitReady()) {
            menu.add(R.string.address_details_add_title).setOnMenuItemClickListener(this)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = inflater.inflate(R.layout.quick_order, container, false);
        // The product list is created here because onViewCreated and OrderResultUpdater use it
        // later. Its view goes in at child index 2, so contentContainer must already hold at least
        // two children.
        orderSummaryView = OrderSummaryItems.createProductList(getStyleSheet(), getAppContext());
        View summaryviiew = orderSummaryView.createView(getContext());
        ((ViewGroup) view.findViewById(R.id.contentContainer)).addView(summaryviiew, 2);
        return view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true to mark the click as handled.
        submitAction.run();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // paymentSection and deliveryMethodView must exist before onActivityCreated uses them, and
        // the spinners are bound before any adapters are set.
        paymentSection = new BillingViewsToggleListener(view);
        deliveryMethodView =
            new DeliveryMethodView(this, view, onLocationSelected().getDeliveryInfo().getDelivery().getMethodName(),
                getCurrency(), getAppContext().getSettings());
        bindSpinners(view);
        paymentSection.initialize(getStyleSheet().child("CheckBox"));
        orderSummaryView.initialize(getStyleSheet().child("OrderSummary"));
        setupSummaryLabel();
    }

    @Override
    public void commitPendingFragments() {
        super.commitPendingFragments();
        // The headless address book child is added only when isSubmitReady. It is added without a
        // container because it returns no view.
        if (isSubmitReady()) {
            QuickOrderAddressBookFragment fragment = new QuickOrderAddressBookFragment();
            getChildFragmentManager().beginTransaction()
                .add(fragment, "QuickOrderAddressBookFragment$FRAGMENT_TAG")
                .commit();
        }
    }

    /**
     * Billing checkbox holder that, after the base handling, shows the billing views container
     * when checked and sets it to GONE when unchecked.
     */
    private class BillingViewsToggleListener extends BillingCheckboxHolder {

        public BillingViewsToggleListener(View container) {
            super(container, QuickOrderFragment.this);
        }

        @Override
        protected void onCheckedChanged(CheckBox checkbox, boolean checked) {
            super.onCheckedChanged(checkbox, checked);
            QuickOrderFragment.this.getView()
                .findViewById(R.id.quick_order_billing_views_container)
                .setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Payment spinner with no selection handling. submitWithPaymentMethod reads its position when
     * payment is requested.
     */
    private static class PaymentMethodPicker extends PaymentMethodSpinner {

        public PaymentMethodPicker(View view, String paymentMethodName) {
            super(view, paymentMethodName);
        }

        @Override
        protected void onSelected(int token) {
        }
    }
}
