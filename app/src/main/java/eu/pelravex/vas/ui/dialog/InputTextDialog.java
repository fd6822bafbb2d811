/*
 * Dialog fragment that asks for one line of required text. newInstance stores the title, label,
 * button text and initial value in the arguments, and onCreate reads them back into fields.
 * onCreateDialog builds a labeled single-line input and a positive button handled by
 * InputClickListener, then shows the dialog. Validation is attached after the dialog is shown, and
 * each outcome enables or disables the positive button. Subclasses can change the content, add
 * result entries and keep the dialog open after submit.
 */
package eu.pelravex.vas.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.WindowManager;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.form.validation.group.SimpleFormGroup;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

public class InputTextDialog extends BaseDialogFragment implements ResultListener {

	private static final String TITLE_KEY = InputTextDialog.class.getName() + ".DIALOG_TITLE";
	private static final String BUTTON_KEY = InputTextDialog.class.getName() + ".BUTTON";
	private static final String LABEL_KEY = InputTextDialog.class.getName() + ".LABEL";
	private static final String VALUE_KEY = InputTextDialog.class.getName() + ".VALUE";

	// from arguments
	private String title, buttonText, label, value;
	private View positiveButton;

	public static InputTextDialog newInstanceFromResources(Context context, int titleResId, int labelResId, int buttonResId, String textValue) {
		return newInstance(context.getString(titleResId), context.getString(labelResId), context.getString(buttonResId), textValue);
	}

	public static InputTextDialog newInstance(String title, String label, String buttonText, String textValue) {
		InputTextDialog result = new InputTextDialog();
		result.setArguments(createArguments(title, label, buttonText, textValue));
		return result;
	}

	private void attachValidation(LabeledInputText input) {
		SimpleFormGroup group = new SimpleFormGroup(this);
		group.attachView(input, getContext());
	}

	/**
	 * Each key is prefixed with the class name, so these entries do not clash with other keys in
	 * the same arguments bundle.
	 */
	protected static Bundle createArguments(String title, String label, String buttonText, String textValue) {
		Bundle data = new Bundle();
		data.putString(TITLE_KEY, title);
		data.putString(BUTTON_KEY, buttonText);
		data.putString(LABEL_KEY, label);
		data.putString(VALUE_KEY, textValue);
		return data;
	}

	@Override
	public void onResult(ValidationOutcome outcome) {
		// positiveButton is assigned in onCreateDialog before validation is attached, so it is set
		// by the time outcomes arrive.
		positiveButton.setEnabled(outcome.isValid());
	}

	/**
	 * Hook for subclasses to wrap or extend the content. By default the input is the whole
	 * content.
	 */
	protected void configureBuilder(ViewDialogBuilder builder, LabeledInputText view) {
		builder.setContentView5(view);
	}

	protected void onPrepareResult(Bundle result) {
		// noop
	}

	protected void restoreArguments(Bundle state) {
		// Each field is overwritten only when its key is present, so a bundle without a key keeps
		// the field's current value.
		if (state.containsKey(TITLE_KEY))
			title = state.getString(TITLE_KEY);
		if (state.containsKey(BUTTON_KEY))
			buttonText = state.getString(BUTTON_KEY);
		if (state.containsKey(LABEL_KEY))
			label = state.getString(LABEL_KEY);
		if (state.containsKey(VALUE_KEY))
			value = state.getString(VALUE_KEY);
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	protected boolean shouldDismissOnSubmit() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null)
			restoreArguments(arguments);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ViewDialogBuilder builder = new ViewDialogBuilder(getContext(), getStyle());
		LabeledInputText input = new LabeledInputText(getContext());
		input.setChangeOrientationOnLandscape(false);
		input.setLabel(label);
		input.setRequired(true);
		// Android view state saving needs a view id, and this fixed id gives the input one.
		input.setId(1000);
		input.setSingleLine();
		input.setText(value);
		configureBuilder(builder, input);
		builder.setTitle(title);
		positiveButton = builder.addPositiveButton(buttonText, new InputClickListener(this, input));
		input.initialize(getStyle().child("LabeledInputText"));
		BaseDialog dialog = builder.show();
		attachValidation(input);
		// Keeps the soft keyboard open while the dialog is shown, so the user can type at once.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		return dialog;
	}

	public static abstract class InputCallback extends DialogEventAdapter {

		@Override
		public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment fragment) {
			// Only the positive button with a result bundle reaches onTextEntered. Other buttons,
			// and events without arguments, are ignored.
			if (which == DialogInterface.BUTTON_POSITIVE && event.getArgs() != null)
				onTextEntered(event.getArgs().getString("InputTextDialog.NEW_NAME"), fragment);
		}

		public abstract void onTextEntered(String text, DialogFragment fragment);

	}

}
