/*
 * Read-only tile that shows one address-book entry as rows of labeled text. createView inflates
 * the layout and finds the rows, initialize applies styles, and setEntry (or accept) copies the
 * entry's details into the rows. The later two steps use the views found in createView, so calling
 * either one first throws NullPointerException. Most rows are reached through the shared
 * AddressNameForm, while the postcode and the two default flags are looked up here directly.
 * Optional rows are hidden when their text is empty, and the default-delivery and default-invoice
 * flags are shown as yes or no strings.
 */
package eu.pelravex.vas.user.profile.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.actionbarsherlock.internal.widget.IcsLinearLayout;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.labeled.LabeledText;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.address.AddressFormViews;
import eu.pelravex.vas.style.LinearLayoutStyle;
import eu.pelravex.vas.ui.TileBinder;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;

public class AddressDetailsView implements AddressFormViews.ViewTextResolver, TileBinder {

	/**
	 * Holds the name, contact and street rows that bindViews finds. The constructor makes this
	 * view their text resolver, so textOf below answers for these rows.
	 */
	private AddressNameForm<LabeledText> fieldRefs = new AddressNameForm<LabeledText>();

	private LabeledText postCodeField;
	private LabeledText defaultDeliveryField;
	private LabeledText defaultInvoiceField;
	private IcsLinearLayout rootView;

	public AddressDetailsView() {
		fieldRefs.setTextResolver(this);
	}

	/**
	 * Empty text maps to GONE so the row takes no space. Null or zero-length text gives GONE, and
	 * any other text gives VISIBLE.
	 */
	private int visibilityFor(CharSequence text) {
		return TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
	}

	/**
	 * Shows a flag as one of two string resources instead of a raw true or false.
	 */
	private void setYesNoText(LabeledText field, boolean yes) {
		field.setText(yes ? StringIds.yes : StringIds.no);
	}

	/**
	 * Each optional row reads back the text it was just given, so the row's own text after setText
	 * decides whether it shows. The address name, names and last name rows get no visibility call
	 * here, so they keep whatever visibility they already had.
	 */
	private void bindEntry(AddressBookEntry entry) {
		fieldRefs.getNameField().setText(entry.getAddressDetails().getAddressName());
		fieldRefs.getNames().setText(entry.getAddressDetails().getNames());
		fieldRefs.getLastName().setText(entry.getAddressDetails().getLastName());
		fieldRefs.getCompany().setText(entry.getAddressDetails().getCompany());
		fieldRefs.getCompany().setVisibility(visibilityFor(fieldRefs.getCompany().getText()));
		fieldRefs.getStreet().setText(entry.getAddressDetails().getStreet());
		fieldRefs.getStreet().setVisibility(visibilityFor(fieldRefs.getStreet().getText()));
		fieldRefs.getBuildingNo().setText(entry.getAddressDetails().getBuildingNo());
		fieldRefs.getBuildingNo().setVisibility(visibilityFor(fieldRefs.getBuildingNo().getText()));
		fieldRefs.getApartmentNo().setText(entry.getAddressDetails().getApartmentNo());
		fieldRefs.getApartmentNo().setVisibility(visibilityFor(fieldRefs.getApartmentNo().getText()));
		fieldRefs.getCountry().setText(entry.getAddressDetails().getCountryName());
		fieldRefs.getCountry().setVisibility(visibilityFor(fieldRefs.getCountry().getText()));
		fieldRefs.getCity().setText(entry.getAddressDetails().getCity());
		fieldRefs.getCity().setVisibility(visibilityFor(fieldRefs.getCity().getText()));
		// The postcode row is not part of fieldRefs, so this uses the field that createView looked
		// up directly.
		postCodeField.setText(entry.getAddressDetails().getPostcode());
		postCodeField.setVisibility(visibilityFor(postCodeField.getText()));
		fieldRefs.getTaxNo().setText(entry.getAddressDetails().getTaxNo());
		fieldRefs.getTaxNo().setVisibility(visibilityFor(fieldRefs.getTaxNo().getText()));
		fieldRefs.getPhoneNumber().setText(entry.getAddressDetails().getPhoneNo());
		fieldRefs.getPhoneNumber().setVisibility(visibilityFor(fieldRefs.getPhoneNumber().getText()));

		// The default flags get no visibility call and always show yes or no.
		setYesNoText(defaultDeliveryField, entry.getAddressDetails().isDefaultDelivery());
		setYesNoText(defaultInvoiceField, entry.getAddressDetails().isDefaultBilling());
	}

	/**
	 * This is the entry point from the tile framework. The source must be an AddressBookEntry; any
	 * other type throws ClassCastException.
	 */
	@Override
	public void accept(Object source) {
		setEntry((AddressBookEntry) source);
	}

	/**
	 * Resolver callback used by fieldRefs. It casts the field to LabeledText and answers through
	 * getLabelType.
	 */
	@Override
	public String textOf(Object field) {
		return getLabelType((LabeledText) field);
	}

	@Override
	public Object transform() {
		return getEntry();
	}

	/**
	 * Must run before initialize and setEntry, which rely on rootView and the three rows assigned
	 * here.
	 */
	@Override
	public View createView(Context context) {
		// The layout is inflated without a parent, so the caller must attach the returned view.
		rootView = (IcsLinearLayout) LayoutInflater.from(context).inflate(LayoutIds.address_details_view, null);
		fieldRefs.bindViews(rootView);
		postCodeField = (LabeledText) rootView.findViewById(IdRes.postCode);
		defaultDeliveryField = (LabeledText) rootView.findViewById(IdRes.default_delivery);
		defaultInvoiceField = (LabeledText) rootView.findViewById(IdRes.default_invoice);
		return rootView;
	}

	public AddressBookEntry getEntry() {
		return null;
	}

	public String getLabelType(LabeledText field) {
		return "LabeledText";
	}

	@Override
	public String getStyleName() {
		return "AddressDetails";
	}

	/**
	 * Needs createView to have run, because it styles rootView and both default rows. Both rows
	 * are styled from the same "LabeledText" child node.
	 */
	@Override
	public void initialize(StyleNode node) {
		node.getStyleable(LinearLayoutStyle.class).apply(rootView);
		fieldRefs.initialize(node);
		defaultDeliveryField.initialize(node.child("LabeledText"));
		defaultInvoiceField.initialize(node.child("LabeledText"));
	}

	/**
	 * An entry with null details is ignored, and the rows keep whatever they showed before. A null
	 * entry throws NullPointerException.
	 */
	public void setEntry(AddressBookEntry entry) {
		if (entry.getAddressDetails() != null) {
			bindEntry(entry);
		}
	}
}
