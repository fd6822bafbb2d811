/*
 * Base for a wizard step where the user either picks an address from an address-book spinner or
 * fills in an address form. onViewCreated builds the address field through the subclass, places it
 * in the content container and listens for spinner selections. Picking an entry, or refreshing
 * with a non-empty current address, copies the details into the form through createAddress. Each
 * validation outcome from the form is stored and toggles the wizard's Next button. The base class
 * reaches the address list through createAddressList, which returns this fragment.
 */
package eu.pelravex.vas.order.address;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.adapters.DoubleTextAdapter;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.address.model.AbstractAddress.AddressDetails;
import eu.pelravex.vas.order.address.delivery.BaseDeliveryAddressFragment;
import eu.pelravex.vas.ui.labeled.LabeledHintSpinner;
import eu.pelravex.vas.ui.widget.spinner.SingleChoiceHintSpinner;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded.Address;
import eu.pelravex.vas.wizard.NavigationListener;

import java.util.List;

/**
 * Na jednej stranke mame vyber adresy zo zoznamu alebo zadanie vlastnej adresy. Napojenie na validaciu je
 * priamo cez ResultListener interface.
 */
public abstract class AddressSelectionFragment<A extends AbstractAddress> extends BaseDeliveryAddressFragment implements AddressListView,
		SingleChoiceHintSpinner.OnItemSelectedListener<Address> {

	/**
	 * Created in onCreate, before the view exists, so it is ready when showAddresses fills it;
	 * each new list clears and reuses it.
	 */
	private DoubleTextAdapter<Address> addressAdapter;
	private boolean validated;
	/**
	 * Set from the latest validation outcome by loadAddresses, which subclasses may override.
	 */
	private boolean inWizard;
	private AddressSpinnerHolder<A> addressField;

	private void setAddressFromDetails(AddressDetails details) {
		A address = createAddress(details);
		addressField.accept(address);
	}

	protected abstract A createAddress(AddressDetails details);

	@Override
	protected void refreshViews() {
		super.refreshViews();
		A address = getCurrentAddress();
		// Only a non-empty current address is copied, so an empty model does not overwrite the
		// form with blank fields.
		if (address != null && !address.isEmpty()) {
			setAddressFromDetails(address.getAddressDetails());
		}
	}

	protected abstract A getCurrentAddress();

	protected AddressSpinnerHolder<A> getAddressField() {
		return addressField;
	}

	protected Address getSelectedAddress() {
		return addressAdapter.getSelectedItem();
	}

	public boolean isInWizard() {
		return inWizard;
	}

	protected boolean isValidated() {
		return validated;
	}

	@Override
	public void hideAddresses() {
		getAddressSpinner().setVisibility(View.GONE);
	}

	protected LabeledHintSpinner<Address> getAddressSpinner() {
		return addressField.getSpinner();
	}

	@Override
	protected void onAddressesLoaded() {
		// After a reload, reselect the entry that matches the current address; a null match leaves
		// the spinner selection unchanged.
		Address newSelectedAddress = findAddress(getCurrentAddress());
		if (isValidAddress(newSelectedAddress)) {
			getAddressSpinner().getHintSpinner().setSelectedItem(newSelectedAddress);
		}
	}

	protected abstract AddressSpinnerHolder<A> createAddressField(ResultListener resultListener);

	@Override
	public final void onResult(ValidationOutcome outcome) {
		// Stored before loadAddresses runs, so an override that calls isValidated already sees the
		// new outcome.
		validated = outcome.isValid();
		loadAddresses(validated);
	}

	@Override
	public void onItemSelected(Address item, int position) {
		if (isValidAddress(item)) {
			setAddressFromDetails(item);
		}
	}

	@Override
	public void showAddresses(List<Address> addresses) {
		getAddressSpinner().setVisibility(View.VISIBLE);
		addressAdapter.clear();
		for (Address address : addresses) {
			addressAdapter.add(address);
		}
		// The adapter is attached only here, so the spinner has no adapter until the first list
		// arrives.
		getAddressSpinner().setAdapter(addressAdapter);

	}

	protected void loadAddresses(boolean validated) {
		this.inWizard = validated;
		// The navigation component is fetched only while the fragment is attached; an outcome that
		// arrives earlier updates inWizard but not the Next button.
		if (isAdded()) {
			getComponent(NavigationListener.class).setNextEnabled(inWizard);
		}
	}

	protected boolean isValidAddress(Address newSelectedAddress) {
		return newSelectedAddress != null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addressAdapter = createAdapter();
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		// Passing this as the ResultListener routes the form's validation outcomes to onResult.
		addressField = createAddressField(this);
		View view = addressField.createView(getContext());
		view.setId(100);
		getContentContainer().addView(view);
		// Must follow createView, because initialize styles the spinner that createView looks up.
		addressField.initialize(getStyleSheet().child(addressField.getStyleName()));
		getAddressSpinner().setOnItemSelectedListener(this);
	}

	protected AddressListAdapter createAdapter() {
		return new AddressListAdapter(getContext(), getStyleSheet());
	}

	@Override
	protected AddressListView createAddressList() {
		return this;
	}

	protected ViewGroup getContentContainer() {
		// Looks the container up on every call and needs the view to exist, so call it only after
		// onViewCreated.
		return (ViewGroup) getView().findViewById(IdRes.contentContainer);
	}
}
