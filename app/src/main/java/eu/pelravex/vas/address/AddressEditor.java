/*
 * Edits an address in a form inflated from a layout. The named fields come from AddressFormViews,
 * while a post code field matching the selected country is built in code and inserted at a
 * placeholder. Picking another country swaps that post code field and carries its value over. A
 * SimpleFormGroup validates the required fields, and readAddress collects every field back into an
 * address object. createView must run before initialize, setAddressValue or readAddress, since
 * those use the bound views and the post code input it creates.
 */
package eu.pelravex.vas.address;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.labeled.AbstractLabeledInputText;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.form.labeled.LabeledInputView;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.form.validation.group.SimpleFormGroup;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.address.model.BaseAreasList;
import eu.pelravex.vas.address.model.CountriesList;
import eu.pelravex.vas.locations.postcode.Postcode;
import eu.pelravex.vas.locations.postcode.PostcodeBaseInput;
import eu.pelravex.vas.locations.postcode.PostcodeLabeledInput;
import eu.pelravex.vas.locations.postcode.PostcodeTypeRegistry;
import eu.pelravex.vas.locations.postcode.PostcodeValue;
import eu.pelravex.vas.order.address.CountryAdapter;
import eu.pelravex.vas.ui.TileBinder;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;
import eu.pelravex.vas.utils.ViewUtils;

import java.util.List;

public abstract class AddressEditor<A extends AbstractAddress> implements AddressFormViews.ViewTextResolver, TileBinder<A> {

	private A address;
	private PostcodeLabeledInput postCodeInput;
	private SimpleFormGroup validator;
	private PostcodeTypeRegistry locationsStore = new PostcodeTypeRegistry() ;
	/**
	 * Null until initialize runs; a post code field added before then stays unstyled until
	 * initialize styles the current one.
	 */
	private StyleNode style;
	private ResultListener validationRules;
	private int layoutId;
	/**
	 * Country whose post code input is shown. It starts at the registry's default and changes only
	 * in onCountryChanged.
	 */
	private String countryCode;
	private AddressFormViews<LabeledInputView<?>> views;
	private StyleChildren dialogStyle;

	public AddressEditor(int layoutId, AddressFormViews<LabeledInputView<?>> views,
						 ResultListener validationRules, StyleChildren dialogStyle) {
		this.layoutId = layoutId;
		this.views = views;
		// The form views ask this editor, through textOf, which style child to use for each field.
		views.setTextResolver(this);
		this.validationRules = validationRules;
		this.dialogStyle = dialogStyle;
		countryCode = PostcodeTypeRegistry.getDefaultCountry();
	}

	private void addPostCodeField(Context context, ViewGroup rootView) {
		// Unlinks the old post code input so the validation group stops checking a field that is
		// no longer shown.
		if (validator != null && postCodeInput != null) {
			validator.removeField(postCodeInput);
		}
		PostcodeBaseInput postCode = locationsStore.getWithDefault(countryCode);
		postCodeInput = new PostcodeLabeledInput(context.getString(eu.pelravex.vas.AppResourceIds.StringIds.address_postCode), postCode);
		// The new field goes in at the placeholder's index, which pushes the placeholder one place
		// down, so it keeps marking the spot for the next swap.
		int postcodeIndex = ViewUtils.indexOfChildWithId(rootView, eu.pelravex.vas.AppResourceIds.IdRes.address_post_code_position);
		View postcodeView = postCodeInput.createView(context);
		// The fixed id lets onCountryChanged find and remove this view later.
		postcodeView.setId(eu.pelravex.vas.AppResourceIds.IdRes.postCode);
		rootView.addView(postcodeView, postcodeIndex, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		if (style != null) {
			updatePostcodeStyle();
		}
		// During createView the validator does not exist yet, so createValidator links the post
		// code itself at its end.
		if (validator != null) {
			bindPostCodeValidation();
		}
	}

	/** Replaces the post code field with one matching the newly selected country, keeping the entered value. */
	void onCountryChanged(ViewGroup rootView, Context context) {
		CountriesList.Country country = (CountriesList.Country)getSpinner().getSelectedItem();
		String newCountryCode = country.getCode();
		// Nothing happens when the selected country has the current code. Otherwise the old view
		// is removed, its value is read, and the value is put into the new field built for the new
		// country.
		if (!newCountryCode.equals(countryCode)) {
			countryCode = newCountryCode;
			View previousPostCodeView = rootView.findViewById(eu.pelravex.vas.AppResourceIds.IdRes.postCode);
			if (previousPostCodeView != null) {
				rootView.removeView(previousPostCodeView);
			}
			Postcode previousValue = null;
			if (postCodeInput != null) {
				previousValue = postCodeInput.getValue();
			}
			addPostCodeField(context, rootView);
			if (previousValue != null) {
				postCodeInput.accept(previousValue);
			}
		}
	}

	private void restoreSelection(CountryAdapter countryAdapter) {
		// A country id the adapter does not hold leaves the spinner selection as it was.
		int allStatesPosition = countryAdapter.findPositionById(address.getAddressDetails().getCountryId());
		if (allStatesPosition != AdapterView.INVALID_POSITION) {
			getSpinner().setSelection(allStatesPosition);
		}
	}

	private SimpleLabeledInputSpinner getSpinner() {
		return (SimpleLabeledInputSpinner) getViews().getCountry();
	}

	private void bindPostCodeValidation() {
		validator.linkValidator(postCodeInput, postCodeInput.getInput().getValidator());
	}

	@SuppressWarnings("unchecked")
	private AbstractLabeledInputText<CharSequence> getCityInput() {
		return (AbstractLabeledInputText<CharSequence>) views.getCity();
	}

	private void updatePostcodeStyle() {
		postCodeInput.initialize(style.child("Postcode"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public View createView(Context context) {
		// Inflated without a parent, so the caller decides where the returned root goes.
		ViewGroup frameLayout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
		views.bindViews(frameLayout);
		((AbstractLabeledInputText<CharSequence>)getViews().getNames()).setSingleLine();
		((AbstractLabeledInputText<CharSequence>)getViews().getLastName()).setSingleLine();
		((AbstractLabeledInputText<CharSequence>)getViews().getCompany()).setSingleLine();
		((AbstractLabeledInputText<CharSequence>)getViews().getStreet()).setSingleLine();
		((AbstractLabeledInputText<CharSequence>)getViews().getBuildingNo()).setSingleLine();
		((AbstractLabeledInputText<CharSequence>)getViews().getApartmentNo()).setSingleLine();
		((AbstractLabeledInputText<CharSequence>)getViews().getCity()).setSingleLine();
		// Must come before createValidator, which links the post code input created here.
		addPostCodeField(context, frameLayout);
		// Installed only after the post code field exists, since each selection may replace it.
		getSpinner().setOnItemSelectedListener(new AddressSpinnerListener(this, frameLayout, context));
		((AbstractLabeledInputText<CharSequence>)getViews().getTaxNo()).setSingleLine();
		((AbstractLabeledInputText<CharSequence>)getViews().getPhoneNumber()).setSingleLine();
		((AbstractLabeledInputText<CharSequence>)getViews().getPhoneNumber()).setInputType(InputType.TYPE_CLASS_PHONE);
		createValidator(context);
		return frameLayout;
	}

	protected SimpleFormGroup getValidator() {
		return validator;
	}

	@Override
	public String getStyleName() {
		return "AddressEdit";
	}

	/**
	 * The returned name selects the style child for a field: the country spinner uses
	 * LabeledSpinner, and every other field uses LabeledInputText.
	 */
	public String getInputStyle(LabeledInputView<?> labeledInputView) {
		if (labeledInputView.getId() == eu.pelravex.vas.AppResourceIds.IdRes.country) {
			return "LabeledSpinner";
		} else {
			return "LabeledInputText";
		}
	}

	@Override
	public void initialize(StyleNode style) {
		// Kept so that post code fields created by later country changes are styled from the same
		// node.
		this.style = style;
		views.initialize(style);
		updatePostcodeStyle();
		getSpinner().getSimpleSpinner().setDialogStyleNode(dialogStyle);
	}

	public void setAddressValue(A address) {
		this.address = address;
		AbstractAddress.AddressDetails adr = this.address.getAddressDetails();
		((LabeledInputText) views.getNames()).setText(adr.getNames());
		((LabeledInputText) views.getLastName()).setText(adr.getLastName());
		((LabeledInputText) views.getCompany()).setText(adr.getCompany());
		((LabeledInputText) views.getStreet()).setText(adr.getStreet());
		((LabeledInputText) views.getBuildingNo()).setText(adr.getBuildingNo());
		((LabeledInputText) views.getApartmentNo()).setText(adr.getApartmentNo());
		// If a later country change swaps the field, onCountryChanged moves this value into the
		// new one.
		postCodeInput.accept(new PostcodeValue(adr.getPostcode()));
		((LabeledInputText) views.getPhoneNumber()).setText(adr.getPhoneNo());
		((LabeledInputText) views.getTaxNo()).setText(adr.getTaxNo());
		// Without an adapter, setCountries restores the country later because it checks for a
		// stored address, so either call order ends with the saved country selected.
		if (getSpinner().getAdapter() != null) {
			restoreSelection((CountryAdapter) getSpinner().getAdapter());
		}
		getCityInput().setText(this.address.getAddressDetails().getCity());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void accept(A value) {
		setAddressValue((A)(AbstractAddress) value);

	}

	public void setCountries(List<CountriesList.Country> countries, Context context) {
		// A new adapter is made on each call and styled with the node from initialize, which is
		// null if that has not run yet.
		CountryAdapter adapter = new CountryAdapter(context, style);
		adapter.addAll(countries);
		getSpinner().setAdapter(adapter);
		if (address != null) {
			restoreSelection(adapter);
		}
	}

	protected SimpleFormGroup createValidator(Context context) {
		// Rebuilt on each createView. Only names, last name, street, building number, post code,
		// city and country are attached; company, apartment, tax number and phone are not checked
		// by this group.
		validator = new SimpleFormGroup(validationRules);
		validator.attachView(views.getNames(), context);
		validator.attachView(views.getLastName(), context);
		validator.attachView(views.getStreet(), context);
		validator.attachView(views.getBuildingNo(), context);
		bindPostCodeValidation();
		validator.attachView(getCityInput(), context);
		validator.attachView(getSpinner(), context);
		return validator;
	}

	protected void setCurrentAddress(A address) {
		this.address = address;
	}

	public A readAddress() {
		// A fresh details object is made on each call, so only what the fields hold ends up in the
		// address.
		AbstractAddress.AddressDetails adr = new AbstractAddress.AddressDetails();
		adr.setNames(((LabeledInputText) views.getNames()).getText());
		adr.setLastName(((LabeledInputText) views.getLastName()).getText());
		adr.setStreet(((LabeledInputText) views.getStreet()).getText());
		adr.setBuildingNo(((LabeledInputText) views.getBuildingNo()).getText());
		adr.setApartmentNo(((LabeledInputText) views.getApartmentNo()).getText());
		adr.setCompany(((LabeledInputText) views.getCompany()).getText());
		// The post code text passes through toStringOrNull, so the details get either a String or
		// null.
		adr.setPostcode(StringUtils.toStringOrNull(postCodeInput.getPostcode().getText()));
		adr.setTaxNo(((LabeledInputText) views.getTaxNo()).getText());
		adr.setPhoneNo(((LabeledInputText) views.getPhoneNumber()).getText());
		// With no country selected, the country id and name are left unset.
		if (getSpinner().getSelectedPosition() != -1) {
			BaseAreasList.BaseArea selectedArea = (BaseAreasList.BaseArea) getSpinner().getSelectedItem();
			adr.setCountryId(selectedArea.getId());
			adr.setCountryName(selectedArea.getName());
		}
		adr.setCity(getCityInput().getText());

		// The same address object is reused across calls and only its details are replaced;
		// createAddress runs only when none was set.
		if (address == null) {
			address = createAddress();
		}

		address.setAddressDetails(adr);
		return address;
	}

	protected abstract A createAddress();

	@Override
	public A transform() {
		return readAddress();
	}

	protected LabeledInputText getPhoneInput() {
		return (LabeledInputText) views.getPhoneNumber();
	}

	public PostcodeBaseInput getPostCodeLocation() {
		return postCodeInput.getInput();
	}

	/**
	 * Used by AddressFormViews as its resolver, so every field handed to it must be a
	 * LabeledInputView.
	 */
	@Override
	public String textOf(Object view) {
		return getInputStyle((LabeledInputView<?>) view);
	}

	protected A getCurrentAddress() {
		return address;
	}

	protected AddressFormViews<LabeledInputView<?>> getViews() {
		return views;
	}
}
