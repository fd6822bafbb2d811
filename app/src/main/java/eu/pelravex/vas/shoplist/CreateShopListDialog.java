/*
 * Dialog for naming a new shopping list, pre-filled with a remembered or default name, that can
 * also let the user pick how products are added afterwards. newInstance stores the labels and an
 * options flag in the arguments, and restoreArguments reads the flag back. configureBuilder then
 * builds the content, and onPrepareResult writes the chosen addition method into the result
 * bundle. The name survives recreation through the saved instance state.
 */
package eu.pelravex.vas.shoplist;

import android.os.Bundle;
import android.widget.LinearLayout;

import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.form.labeled.LabeledRadioGroup;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.app.context.AppSettings;
import eu.pelravex.vas.ui.dialog.ViewDialogBuilder;
import eu.pelravex.vas.ui.dialog.InputTextDialog;

public class CreateShopListDialog extends InputTextDialog {
	private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
	private static final String SEARCH_ACTION = "android.intent.action.SEARCH";
	
	private String shopListName = null;
	private boolean addOptionsEnabled = false;
	private LabeledRadioGroup radioGroup;
	private boolean searchAvailable;
	private boolean scanAvailable;

	public CreateShopListDialog() {
		super();
	}
	
	/**
	 * The options flag is always written here, so the true default in restoreArguments applies
	 * only to arguments built some other way.
	 */
	public static CreateShopListDialog newInstance(String positiveLabel, String negativeLabel, String title, boolean addOptions) {
		Bundle arguments = createArguments(positiveLabel, negativeLabel, title, null);
		arguments.putBoolean("CreateShopListDialog$AddOptionsKey", addOptions);
		CreateShopListDialog dialog = new CreateShopListDialog();
		dialog.setArguments(arguments);
		return dialog;
	}

	@Override
	protected void configureBuilder(ViewDialogBuilder builder, LabeledInputText labeledInputText) {
		LinearLayout ll = new LinearLayout(getContext());
		ll.setOrientation(LinearLayout.VERTICAL);
		// -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the input fills the width
		// and takes its natural height.
		ll.addView(labeledInputText, -1, -2);
		attachValidation(labeledInputText);
		if (addOptionsEnabled) {
			addOptionsViews(ll);
		}
		builder.setContentView(ll);
	}

	private void addOptionsViews(LinearLayout ll) {
		AppSettings settings = getAppContext().getSettings();
		searchAvailable = settings.isShopListSearchText();
		scanAvailable = settings.isShopListSearchCode();
		// The radio group appears only when both scanning and text search are enabled, with
		// scanning checked by default. With one or neither enabled, no choice is shown and
		// onPrepareResult picks the method itself.
		if (scanAvailable && searchAvailable) {
			radioGroup = new LabeledRadioGroup(getContext());
			radioGroup.setLabel(AppResourceIds.StringIds.shop_list_add_radio_label);
			radioGroup.addOption(SCAN_ACTION, AppResourceIds.StringIds.shop_list_add_by_code_scan, AppResourceIds.IdRes.product_code_scan_radio);
			radioGroup.addOption(SEARCH_ACTION, AppResourceIds.StringIds.shop_list_add_by_search, AppResourceIds.IdRes.product_name_search_radio);
			radioGroup.setCheckedItem(SCAN_ACTION);
			radioGroup.initialize(getStyle().child("RadioGroup"));
			ll.addView(radioGroup);
		}
	}

	private void attachValidation(LabeledInputText labeledInputText) {
		// Fills the field from the saved or set name, falling back to the default sample name when
		// there is none.
		if (this.shopListName == null) {
			this.shopListName = getContext().getString(AppResourceIds.StringIds.sample_shop_list_name);
		}
		labeledInputText.setText(this.shopListName);
		// Posting defers the cursor move to a later pass of the UI thread, after the view holds
		// the new text.
		labeledInputText.post(new CursorToEndRunnable(this, labeledInputText));
	}

	@Override
	protected boolean shouldDismissOnSubmit() {
		return false;
	}

	@Override
	protected void onPrepareResult(Bundle result) {
		// Example: with search enabled and scan disabled there is no radio group, so the result
		// gets the search action; with neither enabled, the key is stored with a null value.
		if (addOptionsEnabled) {
			String selectedProductAdditionMethod = null;
			//try rgroup with specified default
			if (radioGroup != null) {
				selectedProductAdditionMethod = (String) radioGroup.getCheckedItem();
			} else if (searchAvailable) {
				//use search
				selectedProductAdditionMethod = SEARCH_ACTION;
			} else if (scanAvailable) {
				//use scan
				selectedProductAdditionMethod = SCAN_ACTION;
			}
			//otherwise null, the creation would end after choosing list name
			result.putString("CreateShopListDialog$SelectedProductAdditionMethodKey", selectedProductAdditionMethod);
		}
	}

	@Override
	protected void restoreArguments(Bundle arguments) {
		super.restoreArguments(arguments);
		this.addOptionsEnabled = arguments.getBoolean("CreateShopListDialog$AddOptionsKey", true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			this.shopListName = savedInstanceState.getString("shopListName");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("shopListName", this.shopListName);
	}

	public void setShopListName(String shopListName) {
		this.shopListName = shopListName;
	}
}
