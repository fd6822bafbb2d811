/*
 * Headless child fragment that loads the expanded address book and hands the result to a
 * QuickAddressSelector component. QuickOrderFragment implements that interface and adds this
 * fragment. onCreate declares the component as required, and onActivityCreated builds the load
 * operation and listener and starts the first load. When addresses arrive, onAddressesLoaded looks
 * up the order's current delivery and invoice addresses in the book and preselects them. After an
 * activity restart, onResume shows loading and repeats the request, passing Boolean.TRUE as well.
 */
package eu.pelravex.vas.order.quick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.order.address.AddressBookAndCountriesCallback;
import eu.pelravex.vas.order.address.AddressListView;
import eu.pelravex.vas.order.address.AddressOperationsFactory;
import eu.pelravex.vas.order.address.delivery.BaseDeliveryAddressFragment;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.wizard.model.WizardController;

public class QuickOrderAddressBookFragment extends BaseDeliveryAddressFragment {

    /**
     * Built in onActivityCreated and reused by onResume, so it must exist before any restart
     * reload.
     */
    private ValueRequester<? extends AddressBookExpanded, Boolean> addressSelectionOperation;

    /**
     * Kept in a field so that the restart reload in onResume delivers to the same listener as the
     * first load.
     */
    private AddressBookAndCountriesCallback addressBookListener;

    @Override
    protected AddressListView createAddressList() {
        return createAddressSelector();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view, so this fragment has no UI of its own. QuickOrderFragment adds it by
        // tag without a container.
        return null;
    }

    private QuickAddressSelector createAddressSelector() {
        // Looked up again on each call instead of being stored, so both the list creation and the
        // preselection go through getComponent.
        return getComponent(QuickAddressSelector.class);
    }

    @Override
    public void onResult(ValidationOutcome outcome) {
    }

    @Override
    public void onStepForward(WizardController<OrderPackage> controller) {
    }

    @Override
    protected void onAddressesLoaded() {
        // Both lookups read the order data shared with the parent. QuickOrderFragment's
        // setAddresses ignores a null argument, so an address that findAddress cannot match leaves
        // that spinner's selection as it was.
        AddressBookExpanded.Address deliveryAddress = findAddress(onLocationSelected().getDeliveryAddress());
        AddressBookExpanded.Address invoiceAddress = findAddress(onLocationSelected().getAddress());
        createAddressSelector().setAddresses(deliveryAddress, invoiceAddress);
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.ADDRESS_BOOK_QUICK_ORDER.getWindowName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The operation must exist before onResume can use it. Android calls onActivityCreated
        // before onResume, so the first load always precedes any reload.
        addressSelectionOperation = AddressOperationsFactory.createAddressBookExpandedOperation(getFragmentHelper());
        this.addressBookListener = new AddressBookListener(this, getData());
        addressSelectionOperation.request(this.addressBookListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared in onCreate, before createAddressList or onAddressesLoaded look the component
        // up.
        requireComponents(QuickAddressSelector.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when the activity reports a restart. A plain resume does not reload, and the
        // first load is the one-argument request in onActivityCreated.
        if (getBaseActivity().isRestarted()) {
            showLoading();
            addressSelectionOperation.request(addressBookListener, Boolean.TRUE);
        }
    }
}
