/*
 * Extends the text-input dialog with two checkboxes that mark the new address as the default for
 * delivery and for invoicing, and adds their states to the dialog's result bundle. create builds
 * the dialog arguments. configureBuilder stacks the labeled input and the inflated checkbox layout
 * in one vertical container. onPrepareResult reads the checkboxes, so configureBuilder must have
 * run before a result is prepared.
 */
package eu.pelravex.vas.order.address;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.ui.dialog.ViewDialogBuilder;
import eu.pelravex.vas.ui.dialog.InputTextDialog;

public class AddAddressDialog extends InputTextDialog {

	private CheckBox deliveryCheckBox;
	private CheckBox invoiceCheckBox;

	public static AddAddressDialog create(String caption, String hint, String buttonText) {
		Bundle args = createArguments(caption, hint, buttonText, null);
		AddAddressDialog d = new AddAddressDialog();
		d.setArguments(args);
		return d;
	}

	@Override
	protected void configureBuilder(ViewDialogBuilder b, LabeledInputText labeledInput) {
		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(labeledInput, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// With root passed as the parent, the checkbox layout is attached to root and root is
		// returned, so the findViewById calls below search the whole container.
		View defaultCheckboxes = View.inflate(getContext(), AppResourceIds.LayoutIds.address_default_checkboxes, root);
		CompoundButtonStyle checkboxStyle = getStyle().child("CheckBox").getStyleable(CompoundButtonStyle.class);
		deliveryCheckBox = (CheckBox) defaultCheckboxes.findViewById(IdRes.default_delivery);
		checkboxStyle.apply(deliveryCheckBox);
		invoiceCheckBox = (CheckBox) defaultCheckboxes.findViewById(IdRes.default_invoice);
		checkboxStyle.apply(invoiceCheckBox);
		b.setContentView(root);
	}

	/**
	 * The address fragment's dialog listener reads the result back under these keys, so both sides
	 * must use the same constants.
	 */
	static final String INVOICE_KEY = "AddAddressDialog$DEFAULT_INVOICE";
	static final String DELIVERY_KEY = "AddAddressDialog$DEFAULT_DELIVERY";

	@Override
	protected void onPrepareResult(Bundle result) {
		result.putBoolean(DELIVERY_KEY, deliveryCheckBox.isChecked());
		result.putBoolean(INVOICE_KEY, invoiceCheckBox.isChecked());
	}

}
