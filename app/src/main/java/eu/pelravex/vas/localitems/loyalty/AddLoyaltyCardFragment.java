/*
 * Form for adding a loyalty card. It has a card type spinner, an optional card name, a
 * 13-character numeric card number that a barcode scan can fill, and a validity date. onCreateView
 * wires the views and the SimpleFormGroup validator, whose outcome enables or disables the add
 * button. onActivityCreated builds the add operation and requests the card types, which arrive in
 * accept and fill the spinner. Picking a type shows the name field only for types with an editable
 * name. A valid click calls submit, and LoyaltyCardAddedCallback then starts the sync service and
 * goes back.
 */
package eu.pelravex.vas.localitems.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.input.DefaultInputText;
import eu.pelravex.form.labeled.Label;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.form.validation.group.SimpleFormGroup;
import eu.pelravex.form.validation.view.MinLengthRule;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.adapters.SingleSpinnerAdapter;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyCardParams;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyTypesResult;
import eu.pelravex.vas.localitems.sync.SyncServiceStarter;
import eu.pelravex.vas.model.objects.LoyaltyTypes;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;
import eu.pelravex.vas.utils.CodeScanActivity;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Calendar;

import net.simonvt.datepicker.DatePicker;

/**
 * Úložiště věrnostních karet - pridání věrnostní karty.
 */
public class AddLoyaltyCardFragment extends BaseFragment implements ResultListener, Consumer {

	/**
	 * Built in onActivityCreated with this fragment as the target that RefreshCallback refreshes
	 * on an error; submit relies on it.
	 */
	private ValueRequester<? extends SingleQueryResponse, ? super LoyaltyCardParams> operation;
	/**
	 * LoyaltyCardAddedCallback, created in onActivityCreated and given to every add request.
	 */
	private Consumer<SingleQueryResponse> responseCallback;

	private SimpleLabeledInputSpinner typeSpinner;
	private SingleSpinnerAdapter<LoyaltyTypes.Type> typeAdapter;
	/**
	 * Package-private so LoyaltyTypeSelectionListener can switch its visibility, requirement and
	 * validation.
	 */
	LabeledInputText cardNameInput;
	private DefaultInputText cardNumberInput;
	private DatePicker validToPicker;

	/**
	 * Tlačítko pro přidání
	 */
	private Button addButton;

	/**
	 * Formulář pro přidání karet
	 */
	SimpleFormGroup validator;

	/**
	 * Started by LoyaltyCardAddedCallback after a card has been added.
	 */
	SyncServiceStarter loadingDialog;

	LoyaltyTypes.Type getTypeAt(int position) {
		// typeAdapter is created only in showTypes, so this needs the types to have arrived.
		return typeAdapter.getItem(position);
	}

	private void setCardNumber(String cardNumber) {
		cardNumberInput.setText(cardNumber);
	}

	private View.OnClickListener onLocationSelected() {
		return new AddButtonClickListener(this);
	}

	final void submit() {
		// Reads the spinner's current selection; showTypes selects position 0 when nothing is
		// selected.
		LoyaltyTypes.Type type = getTypeAt(typeSpinner.getSelectedPosition());
		Calendar calendar = Calendar.getInstance();
		// Starts from the current time and replaces only year, month and day, so the time fields
		// keep their current values. The picker's month goes straight into Calendar.set, which
		// counts months from 0.
		calendar.set(validToPicker.getYear(), validToPicker.getMonth(), validToPicker.getDayOfMonth());
		
		// The card number is sent as typed text. The name is sent only for types with an editable
		// name; otherwise null is sent, even if text was typed earlier.
		operation.request(responseCallback, new LoyaltyCardParams(type.getId(), cardNumberInput
				.getText().toString(), calendar, type.isEditableName() ? cardNameInput.getText()
				: null));
	}

	final void startScan() {
		Intent intent = new Intent(getActivity(), CodeScanActivity.class);
		// The scan action is set on an explicit intent to CodeScanActivity; request code 0
		// identifies the scan result in onActivityResult.
		intent.setAction("com.google.zxing.client.android.SCAN");
		startActivityForResult(intent, 0);
	}

	private AdapterView.OnItemSelectedListener createTypeSelectionListener() {
		return new LoyaltyTypeSelectionListener(this);
	}

	@Override
	public void onResult(ValidationOutcome outcome) {
		// The form group reports each outcome here, so the button is enabled only while the whole
		// form is valid.
		addButton.setEnabled(outcome.isValid());
	}

	public void showTypes(LoyaltyTypesResult response) {
		
		// A new adapter is built on every call, so a repeated types result replaces the entries
		// instead of adding to them.
		typeAdapter = new SingleSpinnerAdapter<LoyaltyTypes.Type>(getActivity(), getStyleSheet());
		typeAdapter.setDropDownViewResource(LayoutIds.checked_double_text_item);
		typeAdapter.onStyleReady(getSecondaryStyleSheet());
		for (LoyaltyTypes.Type item : response.getResult().getTypes()) {
			typeAdapter.add(item);
		}
		typeSpinner.setAdapter(typeAdapter);
		typeSpinner.setOnItemSelectedListener(createTypeSelectionListener());
		typeSpinner.setEnabled(true);
		// Falls back to the first type when nothing is selected; with an empty type list there is
		// no position 0.
		if (typeSpinner.getSelectedPosition() < 0) {
			typeSpinner.setSelection(0);
		}
	}

	@Override
	public void accept(Object result) {
		// In this fragment, only the card types request passes this object as its consumer, so the
		// result is cast to LoyaltyTypesResult.
		showTypes((LoyaltyTypesResult) result);
	}

	/**
	 * Vrací název fragmentu
	 */
	@Override
	public String getWindowName() {
		return VasWindows.Fragments.ADD_LOYALTY_CARD.getWindowName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		operation = LoyaltyOperations.createLoyaltyCardOperation(getFragmentHelper(), this);
		// Starts loading the card types; the spinner stays disabled until showTypes receives them.
		LoyaltyOperations.createLoyaltyTypesOperation(getFragmentHelper()).request(this, null);
		responseCallback = new LoyaltyCardAddedCallback(this);
		operation.request(responseCallback);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 0 is the scan started in startScan; every other code goes to the
		// superclass.
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {
				// A cancelled scan leaves the card number unchanged.
				setCardNumber(intent.getStringExtra("SCAN_RESULT"));
			}
		} else {
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new SyncServiceStarter(getActivity());
		// Turns on onCreateOptionsMenu, which clears the menu so this screen shows no items.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menu.clear();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the container's layout params are not applied.
		View view = LayoutInflater.from(getActivity()).inflate(LayoutIds.add_loyalty_card, null);
		addButton = (Button) view.findViewById(IdRes.add);
		addButton.setOnClickListener(onLocationSelected());
		getStyleSheet().child("AddButton").getStyleable(TextColorStyle.class)
				.apply(addButton);
		typeSpinner = (SimpleLabeledInputSpinner) view.findViewById(IdRes.type_spinner);
		// Stays disabled until showTypes fills it.
		typeSpinner.setEnabled(false);
		cardNameInput = (LabeledInputText) view.findViewById(IdRes.card_name);
		cardNumberInput = (DefaultInputText) view.findViewById(IdRes.card_number);
		cardNameInput.setSingleLine();
		cardNumberInput.setSingleLine();

		// Nastav výběr data
		validToPicker = (DatePicker) view.findViewById(IdRes.valid_to_date);
		validToPicker.setCalendarViewShown(false);
		Label validToLabel = (Label) view.findViewById(IdRes.valid_to_label);

		validToLabel.initialize(getStyleSheet().child("Label"));
		cardNameInput.initialize(getStyleSheet().child("LabeledInputText"));

		cardNumberInput.initialize(getStyleSheet().child("TextField"));

		Label cardNumberLabel = (Label) view.findViewById(IdRes.card_number_label);
		cardNumberLabel.initialize(getStyleSheet().child("Label"));

		typeSpinner.initialize(getStyleSheet().child("Spinner"));
		typeSpinner.getSimpleSpinner().setDialogStyleNode(getSecondaryStyleSheet());

		View scanButton = view.findViewById(IdRes.scan_button);
		// Devices without a camera get no scan button.
		scanButton.setVisibility(DeviceUtils.hasCameraFeature(getActivity()) ? View.VISIBLE
				: View.GONE);
		cardNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The number field takes digits and holds at most 13 characters, the same number given to
		// the MinLengthRule below.
		cardNumberInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });

		// This fragment is the result listener, so every outcome reaches onResult and toggles the
		// add button.
		validator = new SimpleFormGroup(this);
		// The card name field is required only while the type selection listener switches it on.
		validator.attachView(typeSpinner, getContext());
		validator.attachView(cardNameInput, getContext());
		validator.addValidator(cardNumberInput, new MinLengthRule(getContext(), 13));
		scanButton.setOnClickListener(new ScanButtonClickListener(this));

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getBaseActivity().setTitle(StringIds.loyalty_title_add_card);
	}
}
