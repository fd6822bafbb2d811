/*
 * Address editor form that also carries an address-book spinner from the same layout. createView
 * inflates the form and finds the spinner by id. initialize then styles the spinner from the
 * "LabeledSpinner" child node and passes the dialog style to its hint spinner. createView must
 * therefore run before initialize, and getSpinner returns null until createView has run. The
 * constructor's dialog style goes both to the editor and to the spinner's selection dialog.
 */
package eu.pelravex.vas.order.address;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.form.validation.group.SimpleFormGroup;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.address.AddressEditor;
import eu.pelravex.vas.address.AddressFormViews;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.form.labeled.LabeledInputView;
import eu.pelravex.vas.ui.labeled.LabeledHintSpinner;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded.Address;

public abstract class AddressSpinnerField<T extends AbstractAddress> extends AddressEditor<T> implements AddressSpinnerHolder<T> {

	private LabeledHintSpinner<Address> spinner;
	private StyleChildren dialogStyle;

	public AddressSpinnerField(int layoutId, ResultListener listener, StyleChildren dialogStyle) {

		super(layoutId, new AddressFormViews<LabeledInputView<?>>(), listener, dialogStyle);
		this.dialogStyle = dialogStyle;
	}

	@Override
	public View createView(Context context) {
		View view = super.createView(context);
		// The layout given to the constructor must contain a LabeledHintSpinner with this id, or
		// initialize will dereference a null spinner.
		spinner = (LabeledHintSpinner<Address>) view.findViewById(IdRes.address_book_spinner);
		return view;
	}

	@Override
	public SimpleFormGroup getValidator() {
		return super.getValidator();
	}

	@Override
	public void initialize(StyleNode styleNode) {
		super.initialize(styleNode);
		spinner.initialize(styleNode.child("LabeledSpinner"));
		spinner.getHintSpinner().setDialogStyleNode(dialogStyle);
	}

	@Override
	public LabeledHintSpinner<Address> getSpinner() {
		return spinner;
	}
}
