/*
 * Extends the address spinner field with a notes input and a phone input that stays hidden until a
 * delivery method asks for a phone number. createView finds the notes input and hides the phone
 * input, and initialize styles the notes input. Every address read goes through getStreetInput,
 * which copies the typed notes into the address the superclass reads. New addresses start as an
 * empty OrderDeliveryAddress.
 */
package eu.pelravex.vas.order.address.delivery;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.form.labeled.LabeledInputView;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.order.address.AddressSpinnerField;
import eu.pelravex.vas.order.model.OrderDeliveryAddress;

public class DeliveryAddressForm extends AddressSpinnerField {

	private LabeledInputText notesInput;

	public DeliveryAddressForm(ResultListener resultListener, StyleChildren secondaryStyleSheet) {
		super(AppResourceIds.LayoutIds.order_delivery_address, resultListener, secondaryStyleSheet);
	}

	@Override
	public View createView(Context context) {
		View view = super.createView(context);
		// notesInput is set only here, so initialize and getStreetInput need createView to have
		// run first.
		notesInput = (LabeledInputText) view.findViewById(AppResourceIds.IdRes.notes);
		// The phone input starts hidden; applyAddressVisibility is what shows it again.
		getPhoneInput().setVisibility(View.GONE);
		return view;
	}

	@Override
	public void initialize(StyleNode styleable) {
		super.initialize(styleable);
		notesInput.initialize(styleable.child("LabeledInputText"));
	}
	
	public void applyAddressVisibility(boolean visible) {
		// The phone input is attached to the validator on every call, before its visibility and
		// required flag are applied.
		LabeledInputView addressInput = getPhoneInput();
		getValidator().attachView(addressInput, addressInput.getContext());
		addressInput.setVisibility(visible ? View.VISIBLE : View.GONE);
		// The same boolean drives both visibility and the entry flag, so false hides the input and
		// clears its flag together.
		getValidator().setEntryFlag(addressInput, visible);
	}

	@Override
	public AbstractAddress readAddress() {
		// readAddress and transform return the same result, an address that carries the current
		// notes.
		return getStreetInput();
	}

	@Override
	public AbstractAddress transform() {
		return getStreetInput();
	}

	@Override
	protected AbstractAddress createAddress() {
		return bindPostCodeValidation();
	}

	protected OrderDeliveryAddress bindPostCodeValidation() {
		return new OrderDeliveryAddress(new OrderDeliveryAddress.AddressDetails());
	}

	public OrderDeliveryAddress getStreetInput() {
		// The cast expects the superclass to hand back an OrderDeliveryAddress; any other subtype
		// throws ClassCastException here.
		OrderDeliveryAddress address = (OrderDeliveryAddress) super.readAddress();
		// Notes are written into the address details on each read, replacing what they held.
		address.getAddressDetails().setNotes(notesInput.getText());
		return address;
	}
}
