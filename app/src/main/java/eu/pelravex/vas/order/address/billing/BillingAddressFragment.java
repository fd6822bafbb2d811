/*
 * Billing address step of the order wizard. It builds the invoice address field and the address
 * book list, and creates a monitored operation once the activity exists. The same operation and
 * callback serve both the first request and the later send of the entered address. On completion
 * the callback writes the entered address into the wizard's order result. A copy button fills the
 * form from the delivery address and is hidden when there is none.
 */
package eu.pelravex.vas.order.address.billing;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.order.address.AddressListAdapter;
import eu.pelravex.vas.order.address.AddressOrderOperation;
import eu.pelravex.vas.order.address.AddressSpinnerField;
import eu.pelravex.vas.order.address.AddressSpinnerHolder;
import eu.pelravex.vas.order.address.OrderAddressFragment;
import eu.pelravex.vas.order.model.OrderDeliveryAddress;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.utils.ViewUtils;
import eu.pelravex.vas.windows.VasWindows;

public class BillingAddressFragment extends OrderAddressFragment {
    private AddressSelectionHandler callback;
    private ValueRequester<? extends SingleQueryResponse, ? super AddressOrderOperation> operation;

    @Override
    protected int getLayoutId() {
        return AppResourceIds.LayoutIds.order_billing_fragment;
    }

    @Override
    protected void proceedWithSelection() {
        // Needs onActivityCreated to have run first, since operation and callback are only set
        // there. The form address is sent, or null when the form is hidden.
        operation.request(callback, new AddressOrderOperation(getOrderId(), (Address) getEnteredAddress()));
    }

    @Override
    protected AbstractAddress createAddress(AbstractAddress.AddressDetails details) {
        return setAddressFromDetails(details);
    }

    @Override
    protected AbstractAddress getCurrentAddress() {
        // The current address comes from the order's location data, not from the form field.
        return createAddAddressDialog();
    }

    protected Address createAddAddressDialog() {
        return onLocationSelected().getAddress();
    }

    protected Address setAddressFromDetails(AbstractAddress.AddressDetails details) {
        return new Address(details);
    }

    @Override
    protected AddressSpinnerHolder createAddressField(ResultListener controller) {
        return createController(controller);
    }

    protected AddressSpinnerField<Address> createController(ResultListener controller) {
        // The field uses the secondary style sheet, while the list adapter and the copy button use
        // the primary one.
        return new InvoiceAddressController(controller, getSecondaryStyleSheet());
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.ORDER_BILLING.getWindowName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The callback keeps this fragment so it can read the entered address at the moment the
        // response arrives.
        callback = new BillingAddressResultHandler(this, getController());
        operation = BillingAddressOperationFactory.createOperation(getFragmentHelper(), getOrderScreen());
        // This first request carries only the callback, so no AddressOrderOperation is passed
        // until proceedWithSelection.
        operation.request(callback);
    }

    @Override
    protected AddressListAdapter createAdapter() {
        return new BillingAddressList(getContext(), getStyleSheet());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button copyButton = (Button) view.findViewById(AppResourceIds.IdRes.copyDelivery);
        ViewStyles.applyButtonStyle(getStyleSheet(), copyButton);
        copyButton.setOnClickListener(new CopyDeliveryClickListener(this));
        // A null or empty delivery address hides the copy button, so its click handler runs only
        // when a delivery address exists.
        OrderDeliveryAddress delivery = onLocationSelected().getDeliveryAddress();
        boolean noDelivery = delivery == null || delivery.isEmpty();
        if (noDelivery) {
            copyButton.setVisibility(View.GONE);
        }
    }

    final void isNewAddressEntered() {
        // Relies on the delivery address being present, which holds because the only caller is the
        // copy button that onViewCreated hides otherwise.
        OrderDeliveryAddress.AddressDetails addressDetails = onLocationSelected().getDeliveryAddress().getAddressDetails();
        final Address deliveryAddress = new Address(addressDetails);
        // The copied address goes into the form field first, then the matching address book entry,
        // or null when none matches, is selected in the hint spinner.
        getSpinnerField().accept(deliveryAddress);
        getAddressSpinner().getHintSpinner().setSelectedItem(findAddressFor(addressDetails));
        ViewUtils.showToast(getContext(),
                ResourceUtils.getString(AppResourceIds.StringIds.delivery_address_data_has_been_copied, getAppContext(), getContext()),
                Toast.LENGTH_SHORT);
    }
}
