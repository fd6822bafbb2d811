/*
 * Base for order steps that show the customer's address book. On activity creation it builds the
 * list view, then either loads the address book and countries or reuses the copy already held in
 * the order data. Loaded data is stored, the wizard's loading indicator stops, the list is shown
 * or hidden, and subclasses hear of it through onAddressesLoaded. Lookups compare entered details
 * against book entries with a comparator made in onCreate.
 */
package eu.pelravex.vas.order.address.delivery;

import android.os.Bundle;

import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.binding.AbstractFieldComparator;
import eu.pelravex.vas.binding.DefaultFieldComparator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.order.OrderStepFragment;
import eu.pelravex.vas.order.address.AddressListView;
import eu.pelravex.vas.order.address.AddressOperationsFactory;
import eu.pelravex.vas.order.address.model.AddressBookAndCountries;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;

public abstract class BaseDeliveryAddressFragment extends OrderStepFragment implements ResultListener {
    private static final String[] REQUIRED_FIELDS = new String[]{"State", "TaxNo", "Valid"};
    private AddressListView addressListView;
    private AbstractFieldComparator addressValidator;
    /**
     * Built at construction, so the same callback instance serves every load request.
     */
    private final Consumer<AddressBookAndCountries> addressBookCallback = new AddressBookCallbackAdapter(this);

    protected abstract void onAddressesLoaded();

    private AddressBookExpanded.Address findMatchingAddress(AbstractAddress.AddressDetails entry, AddressBookExpanded expanded) {
        for (AddressBookExpanded.Address adr : expanded.getAddresses()) {
            // The first match wins; later duplicates in the book are never returned, and null
            // means no entry matched.
            if (matches(entry, adr)) {
                return adr;
            }
        }
        return null;
    }

    protected boolean matches(AbstractAddress.AddressDetails entry, AddressBookExpanded.Address adr) {
        // Requires onCreate to have run, since the comparator is only assigned there.
        return addressValidator.matches(adr, entry);
    }

    public AddressBookExpanded.Address findAddress(AbstractAddress address) {
        AddressBookExpanded.Address selectedAddress = null;
        // Null or empty addresses skip the lookup and yield null.
        if (address != null && !address.isEmpty()) {
            selectedAddress = findAddressFor(address.getAddressDetails());
        }
        return selectedAddress;
    }

    protected AddressBookExpanded.Address findAddressFor(AbstractAddress.AddressDetails addressDetails) {
        AddressBookExpanded addressBookExpanded = getData().getAddressBookExpanded();
        // Returns null without searching when no address book is held yet.
        return addressBookExpanded != null ? findMatchingAddress(addressDetails, addressBookExpanded) : null;
    }

    public void onAddressBookLoaded(AddressBookAndCountries value) {
        // Data is stored before the views refresh and before subclasses react, so both see the new
        // book.
        getData().setAddressBook(value);
        refreshViews();
        onAddressesLoaded();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addressListView = createAddressList();
        // A null saved state marks a first creation; only then does an already cached book trigger
        // onAddressesLoaded, so a recreated fragment does not repeat it.
        loadAddresses(savedInstanceState == null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.addressValidator = new DefaultFieldComparator("Addresses", VasDataSourceType.AddressBookExpanded, "Address", VasDataSourceType.Address, REQUIRED_FIELDS);
    }

    private void loadAddresses(boolean initial) {
        showLoading();
        if (getData().getAddressBookExpanded() == null) {
            // No cached book, so it is requested with no parameter; the result comes back through
            // addressBookCallback into onAddressBookLoaded.
            AddressOperationsFactory.createAddressBookAndCountriesOperation((OperationsProvider) getFragmentHelper())
                    .request(addressBookCallback, null);
        } else {
            // With a cached book, refreshViews stops the loading indicator that was started above.
            if (initial) {
                onAddressesLoaded();
            }
            refreshViews();
        }
    }

    protected void refreshViews() {
        getWizardScreen().stop();
        showAddresses();
    }

    protected final void showAddresses() {
        // Does nothing before onActivityCreated has created the list view.
        if (addressListView != null) {
            AddressBookExpanded values = getData().getAddressBookExpanded();
            // A missing or empty book hides the list instead of showing zero rows.
            boolean hasAddresses = values != null && values.getAddresses().size() > 0;
            if (hasAddresses) {
                addressListView.showAddresses(values.getAddresses());
            } else {
                addressListView.hideAddresses();
            }
        }
    }

    protected boolean hasAccess() {
        // True when the current auth level is among those the address book data source supports.
        return VasDataSourceType.AddressBookExpanded.getSupportedAuthLevels().contains(getFragmentHelper().getAuthState().getLevel());
    }

    protected void showLoading() {
        getWizardScreen().start();
    }

    protected abstract AddressListView createAddressList();
}
