/*
 * Shows the delivery step of an order: a delivery method spinner, a delivery time section, inputs
 * for method-specific parameters and the delivery address form. onViewCreated builds these
 * helpers. onActivityCreated then binds delivery times, refreshes the form state, creates the
 * delivery operation and requests it once without parameters. After each method selection and each
 * handled result, showAddToAddressBookDialog recomputes phone visibility, rebinds the time
 * section, and shows or hides the address form depending on whether the method needs an address.
 * proceedWithSelection submits the choice once the method parameters validate.
 */
package eu.pelravex.vas.order.address.delivery;

import android.os.Bundle;
import android.view.View;

import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.order.ExtendedOrderResult;
import eu.pelravex.vas.order.address.AddressSpinnerField;
import eu.pelravex.vas.order.address.AddressSpinnerHolder;
import eu.pelravex.vas.order.address.OrderAddressFragment;
import eu.pelravex.vas.order.address.model.DeliveryOrderParams;
import eu.pelravex.vas.order.model.AvailableDeliveryMethods;
import eu.pelravex.vas.order.model.DeliveryInfo;
import eu.pelravex.vas.order.model.OrderDeliveryAddress;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;
import eu.pelravex.vas.windows.VasWindows;

public class OrderDeliveryFragment extends OrderAddressFragment implements VisibilityListener {

	/**
	 * One callback serves both the first request in onActivityCreated and each submission from
	 * proceedWithSelection.
	 */
	private Consumer<ExtendedOrderResult> resultCallback = new DeliveryResultListener(this);
	private DeliveryTimeSection addressHeaderHelper;
	private DeliveryMethodSpinnerBase methodSelector;
	/**
	 * Package-private so DeliveryMethodSelector can call showParams on it.
	 */
	DeliveryParamsController deliveryMethodsHelper;
	private ValueRequester<? extends ExtendedOrderResult, ? super DeliveryOrderParams> deliveryOperation;

	void handleOrderResult(ExtendedOrderResult extendedResult) {
		// Copies the returned order result into the object from onLocationSelected, then refreshes
		// the view state from the updated data.
		onLocationSelected().copyFrom(extendedResult);
		showAddToAddressBookDialog();
	}

	private TextColorStyle isFormVisible() {
		return getStyleSheet().child("Order").child("Header").getStyleable(TextColorStyle.class);
	}

	/**
	 * Uses methodSelector, addressHeaderHelper and the address form, all set in onViewCreated, so
	 * it must not run before that.
	 */
	final void showAddToAddressBookDialog() {
		updateSubmitState();
		addressHeaderHelper.bindMethod(isNewAddressEntered().getValidator(), getDeliveryMethod(getSelectedMethodIndex()));
		if (!isDeliveryMethodRequired()) {
			hideForm();
		} else {
			showForm();
		}
	}

	private void updateSubmitState() {
		// The phone shows only when the selected method needs both an address and a phone number;
		// a method with isReqAddress false and isReqPhoneNo true still hides it. The short-circuit
		// also skips isReqPhoneNo when the method is null.
		isNewAddressEntered().applyAddressVisibility(isDeliveryMethodRequired() && getDeliveryMethod(getSelectedMethodIndex()).isReqPhoneNo());
	}

	private int getSelectedMethodIndex() {
		return methodSelector.getPosition();
	}

	/**
	 * A null method, for example nothing at the selected position, counts as not needing an
	 * address, which hides the form.
	 */
	private boolean isDeliveryMethodRequired() {
		AvailableDeliveryMethods.DeliveryMethod deliveryMethod = getDeliveryMethod(getSelectedMethodIndex());
		return deliveryMethod != null && deliveryMethod.isReqAddress();
	}

	private void applyAddressRequired(boolean sourceReq) {
		// Address loading is requested only when both the caller's flag and the parameter
		// controller's validity are true; otherwise false is passed up.
		super.loadAddresses(sourceReq && deliveryMethodsHelper.isValid());
	}

	@Override
	protected AddressSpinnerHolder getAddressField() {
		return isNewAddressEntered();
	}

	@Override
	protected AbstractAddress getCurrentAddress() {
		return createAddAddressDialog();
	}

	@Override
	protected int getLayoutId() {
		return AppResourceIds.LayoutIds.order_delivery_fragment;
	}

	@Override
	protected AddressSpinnerField getSpinnerField() {
		return isNewAddressEntered();
	}

	@Override
	protected void proceedWithSelection() {
		// Nothing is sent when the method parameters fail validation.
		if (deliveryMethodsHelper.validate()) {
			AvailableDeliveryMethods.DeliveryMethod method = getDeliveryMethod(getSelectedMethodIndex());
			// The request carries the order id, method code, entered address, chosen time and
			// parameter values, which DeliveryOrderParams maps to named request parameters.
			deliveryOperation.request(resultCallback, new DeliveryOrderParams(getOrderId(), method.getCode(), (OrderDeliveryAddress) getEnteredAddress(),
					addressHeaderHelper.getTime(), deliveryMethodsHelper.getParamValues()));
		}
	}

	protected OrderDeliveryAddress createAddAddressDialog() {
		return onLocationSelected().getDeliveryAddress();
	}

	@Override
	protected AbstractAddress createAddress(AbstractAddress.AddressDetails addressDetails) {
		return setAddressFromDetails(addressDetails);
	}

	@Override
	protected AddressSpinnerHolder createAddressField(ResultListener resultListener) {
		return createAddressForm(resultListener);
	}

	@Override
	protected void loadAddresses(boolean sourceReq) {
		applyAddressRequired(sourceReq);
	}

	@Override
	protected boolean isValidAddress(AddressBookExpanded.Address address) {
		// An address book entry must pass both the superclass check and its own isValid.
		return super.isValidAddress(address) && address.isValid();
	}

	protected DeliveryAddressForm isNewAddressEntered() {
		return (DeliveryAddressForm) super.getSpinnerField();
	}

	protected AddressSpinnerField<OrderDeliveryAddress> createAddressForm(ResultListener resultListener) {
		return new DeliveryAddressForm(resultListener, getSecondaryStyleSheet());
	}

	protected OrderDeliveryAddress setAddressFromDetails(AbstractAddress.AddressDetails addressDetails) {
		return new OrderDeliveryAddress(new OrderDeliveryAddress.AddressDetails(addressDetails));
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		// Uses the fragment's current validation state as the flag, still gated by the parameter
		// controller's validity.
		applyAddressRequired(isValidated());
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.ORDER_DELIVERY.getWindowName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Safe here because onViewCreated, which creates deliveryMethodsHelper, runs before
		// onActivityCreated in the fragment lifecycle.
		deliveryMethodsHelper.attachHeader(isFormVisible());
		DeliveryInfo deliveryInfo = onLocationSelected().getDeliveryInfo();
		DeliveryInfo.Delivery delivery = deliveryInfo.getDelivery();
		addressHeaderHelper.bindTime(getFragmentHelper().getWindowStarter(), delivery.getDeliveryTimes());
		showAddToAddressBookDialog();
		// The primary action serves as the refresh action and the secondary as the billing action,
		// and the order screen acts as both the refresh and invalid-state listener.
		deliveryOperation = DeliveryOperationFactory.createDeliveryOperation(getFragmentHelper(), getOrderScreen().getPrimaryAction(),
				getOrderScreen().getSecondaryAction(), getOrderScreen(), getOrderScreen());
		// The first request goes out at once without parameters, so its result reaches
		// resultCallback.
		deliveryOperation.request(resultCallback);
	}
	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The method code stored in the delivery info decides the initial selection.
		methodSelector = new DeliveryMethodSelector(this, view, onLocationSelected().getDeliveryInfo().getDelivery().getMethodCode(), getCurrency(),
				getAppContext().getSettings());
		deliveryMethodsHelper = new DeliveryParamsController(getView(), getFragmentHelper().getWindowStarter(), getSecondaryStyleSheet(), getStyleSheet(),
				this, getFragmentHelper().getLifecycleEvents());
		// The time section gets the address form's validator, the same one
		// showAddToAddressBookDialog passes when it rebinds the method.
		addressHeaderHelper = new DeliveryTimeSection(view, isNewAddressEntered().getValidator(), getStyleSheet());
		methodSelector.bind(onLocationSelected().getAvailableDeliveryMethods().getDeliveryMethods(), getStyleSheet(), getSecondaryStyleSheet());
		isFormVisible().apply(view.findViewById(AppResourceIds.IdRes.address_header_view));
	}
}
