/*
 * Extends address selection with saving a newly typed address to the address book when the wizard
 * moves forward. onStepForward proceeds at once unless the user has access and the visible form
 * holds an address that differs from the selected entry; in that case it asks yes or no. "Yes"
 * opens the name dialog, whose result triggers the add-entry request. A successful add stores the
 * new id and reloads the address book; the reload callback refreshes the list, selects the new
 * entry and then proceeds with the selection. newAddressId survives recreation through the
 * saved-state bundle.
 */
package eu.pelravex.vas.order.address;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.address.model.CountriesList;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.order.address.model.AddressBookAndCountries;
import eu.pelravex.vas.ui.dialog.InputTextDialog;
import eu.pelravex.vas.ui.dialog.buttons.YesNoDialogBuilder;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.utils.ViewUtils;
import eu.pelravex.vas.wizard.model.WizardController;

/**
 * Na jednej stranke mame moznost zadat novu adresu alebo selektnut uz existujucu. Ked sa zadana adresa lisi od
 * vybratej, zobrazujeme dialog s otazkou ci ju chceme ulozit do adresara.
 */
public abstract class OrderAddressFragment<T extends AbstractAddress> extends AddressSelectionFragment<T> {

	/**
	 * Id of the most recently added entry, or null when none was added; kept across recreation by
	 * onSaveInstanceState and initState.
	 */
	Long newAddressId;
	private ValueRequester<? extends SingleQueryResponse, ? super AddressBookEntry> addressEntryOperation;
	private ValueRequester<? extends AddressBookExpanded, Boolean> addressBookOperation;
	private Consumer<AddressBookExpanded> addressBookListener;
	private final Consumer<SingleQueryResponse> addEntryListener = new Consumer<SingleQueryResponse>() {
		public void onResponse(SingleQueryResponse response) {
			// Only status 0 goes on: the first query result is parsed from its string form into
			// the new entry's id, and any other status is ignored.
			if (response.getFirstStatusValue() == 0) {
				Long id = (Long) XmlDataType.LONG.getValue((String) response.getFirstQueryResult());
				onAddressAdded(id);
			}
		}

		@Override
		public void accept(SingleQueryResponse t) {
			onResponse(t);
		}
	};

	DialogListener addAddressDialogListener = new DialogEventAdapter() {

		@Override
		public void onButtonClicked(ButtonClickEvent source,
				int pButtonId,
				DialogFragment dialog) {
			// The name comes from the input dialog's result bundle; a missing bundle, an empty
			// name or a non-positive button means no address is added.
			String name = source.getArgs() != null ? source.getArgs().getString("InputTextDialog.NEW_NAME") : null;
			if (pButtonId == DialogInterface.BUTTON_POSITIVE
					&& source.getArgs() != null && StringUtils.isNotEmpty(name)) {

				// Keys the dialog did not set read as false.
				boolean defaultForInvoice = source.getArgs().getBoolean(AddAddressDialog.INVOICE_KEY);
				boolean defaultForDelivery = source.getArgs().getBoolean(AddAddressDialog.DELIVERY_KEY);
				addNewAddress(name, defaultForDelivery, defaultForInvoice);

			}
		};
	};
	private DialogListener yesNoListener = new DialogEventAdapter() {

		@Override
		public void onButtonClicked(ButtonClickEvent source,
				int pButtonId,
				android.support.v4.app.DialogFragment dialog) {
			// "No" skips saving and continues the wizard; any other button id opens the name
			// dialog.
			if (pButtonId == DialogInterface.BUTTON_NEGATIVE) {
				proceedWithSelection();
			} else {
				getFragmentHelper().getDialogHost().showDialogAsync("OrderAddressFragment.ADD_ADDRESS_DIALOG",
						createAddAddressDialog(), addAddressDialogListener);
			}
		};

	};

	private InputTextDialog createAddAddressDialog() {
		// Caption, hint and button text, in the order create declares them.
		return AddAddressDialog.create(getFragmentHelper().getContext().getString(StringIds.user_profile_set_address_name),
				getString(StringIds.user_profile_address_name_input), getString(StringIds.add));
	}

	private void onAddressAdded(Long newAddressId) {
		ViewUtils.showToast(getContext(), ResourceUtils.getString(StringIds.order_add_address_msg), Toast.LENGTH_SHORT);
		this.newAddressId = newAddressId;
		// The reload result goes to addressBookListener, whose onLoaded sees the stored id,
		// selects that entry and proceeds.
		addressBookOperation.request(addressBookListener, true);
	}

	private void addNewAddress(String name, boolean defaultForDelivery, boolean defaultForInvoice) {
		// Built from the entered form details; getEnteredAddress returns null while the form is
		// hidden, so this relies on the dialog being offered only after isNewAddressEntered found
		// the form visible.
		AddressBookExpanded.Address addressEntry = new AddressBookExpanded.Address(getEnteredAddress().getAddressDetails());
		addressEntry.formatLine(name);
		addressEntry.setDefaultBilling(defaultForInvoice);
		addressEntry.setDefaultDelivery(defaultForDelivery);
		addressEntryOperation.request(addEntryListener, new AddressBookEntry(addressEntry));
	}

	private boolean isNewAddressEntered() {
		AddressBookExpanded.Address selectedAddress = getSelectedAddress();
		// Example: a visible form with no spinner selection gives true; a visible form whose
		// details match the selected entry gives false; a hidden form always gives false.
		return isFormVisible() && (selectedAddress == null || !matches(getEnteredAddress().getAddressDetails(), selectedAddress));
	}

	private boolean isFormVisible() {
		return getContentContainer().getVisibility() == View.VISIBLE;
	}

	private void showAddToAddressBookDialog() {
		getFragmentHelper().getDialogHost().showDialogAsync("OrderAddressFragment.YES_NO_DIALOG",
				YesNoDialogBuilder.create().buildWithMessage(StringIds.want_to_add_to_address_book), yesNoListener);
	}

	private void selectNewAddress(AddressBookAndCountries addressBookAndCountries) {
		for (AddressBookExpanded.Address existingAddress : addressBookAndCountries.getAddressBookExpanded().getAddresses()) {
			// The caller calls this only when newAddressId is non-null; the loop stops at the
			// first entry whose id matches.
			if (newAddressId.equals(existingAddress.getId())) {
				getAddressSpinner().getHintSpinner().setSelectedItem(existingAddress);
				if (existingAddress.isDefaultDelivery()) {
					// Only a default-delivery entry replaces the order location's address;
					// otherwise only the spinner selection changes.
					onLocationSelected().setAddress(new Address(existingAddress));
				}
				break;
			}
		}

	}

	@Override
	protected void refreshViews() {
		// The countries go into the field first, then super.refreshViews copies the current
		// address into the form.
		CountriesList countries = getData().getCountries();
		getSpinnerField().setCountries(countries.getAreas(), getContext());
		super.refreshViews();
	}

	@Override
	protected AddressSpinnerHolder getAddressField() {
		return getSpinnerField();
	}

	protected abstract int getLayoutId();

	@SuppressWarnings("unchecked")
	protected AddressSpinnerField<T> getSpinnerField() {
		// This unchecked cast depends on the subclass's createAddressField returning an
		// AddressSpinnerField.
		return (AddressSpinnerField<T>) super.getAddressField();
	}

	public T getEnteredAddress() {
		// Returns null while the form is hidden, so callers must handle null or check
		// isFormVisible first.
		return isFormVisible() ? getSpinnerField().readAddress() : null;
	}

	protected abstract void proceedWithSelection();

	protected void showForm() {
		getContentContainer().setVisibility(View.VISIBLE);
		// Visibility and validation change together; hideForm reverses both, so a hidden form is
		// not validated.
		getSpinnerField().getValidator().enableValidation();
	}

	protected void hideForm() {
		getContentContainer().setVisibility(View.GONE);
		getSpinnerField().getValidator().disableValidation();
	}

	@Override
	public void initState(Bundle state) {
		// Reads the id stored by onSaveInstanceState; a missing key gives null, and state itself
		// must be non-null.
		newAddressId = (Long) state.getSerializable("OrderAddressFragment.NEW_ADDRESS");
	}

	@Override
	public void onStepForward(WizardController<OrderPackage> wizard) {
		// Saving is offered only when hasAccess is true and a new address has been entered;
		// otherwise the wizard proceeds at once.
		if (!hasAccess() || !isNewAddressEntered()) {
			proceedWithSelection();
		} else {
			showAddToAddressBookDialog();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		addressEntryOperation = AddressOperationsFactory.createAddEntryOperation(getFragmentHelper());
		addressEntryOperation.request(addEntryListener);
		// These tags must match the ones passed to showDialogAsync, or clicks never reach these
		// listeners.
		getDialogHost().attachListener("OrderAddressFragment.ADD_ADDRESS_DIALOG", addAddressDialogListener);
		getDialogHost().attachListener("OrderAddressFragment.YES_NO_DIALOG", yesNoListener);
		addressBookOperation = AddressOperationsFactory.createAddressBookExpandedOperation(getFragmentHelper());
		// This listener handles both the first load below and the reload after an add, so every
		// completed load ends in proceedWithSelection.
		addressBookListener = new AddressBookAndCountriesCallback(getData()) {

			@Override
			protected void onLoaded(AddressBookAndCountries result) {
				OrderAddressFragment.this.onAddressBookLoaded(result);
				// Only after a successful add, when an id is stored, is the new entry selected
				// before proceeding.
				if (newAddressId != null) {
					selectNewAddress(result);
				}
				proceedWithSelection();
			}
		};
		addressBookOperation.request(addressBookListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(getLayoutId(), container, false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that initState reads back.
		outState.putSerializable("OrderAddressFragment.NEW_ADDRESS", newAddressId);
	}

}
