/*
 * Password dialog for one authentication method, named in the fragment arguments. onCreateDialog
 * resolves the method from the registry, builds the form from the subclass's items followed by a
 * password field, and adds forgot-password and save-password controls when allowed.
 * onActivityCreated then connects the form's submit button to an AuthSubmitOperation.
 * SubmitResultListener handles the submit answer and closes the dialog with an auth status.
 */
package eu.pelravex.vas.access;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.ErrorListener;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.access.form.FormItemList;
import eu.pelravex.vas.access.form.FormPanel;
import eu.pelravex.vas.access.form.items.PasswordFormItem;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.dialog.BaseDialog;
import eu.pelravex.vas.ui.dialog.ViewDialogBuilder;
import eu.pelravex.vas.ui.dialog.select.PresenterDialogFragment;

/**
 * Dialog fragment for entering password details. This dialog passes credential
 * through itself: asks user for password and sends the request once the
 * password is confirmed.
 */
public abstract class BaseAuthDialogFragment extends PresenterDialogFragment {

	/**
	 * Package-visible for the helper listeners: SubmitResultListener reads form and
	 * savePasswordBox, and ForgotPasswordClickListener reads authMethod and resetPasswordListener.
	 */
	FormPanel form;
	AuthenticationMethod authMethod;
	Callback<Object, Void> resetPasswordListener = new ResetPasswordListener(this);

	/**
	 * One listener serves as the submit operation's error handler and as its consumer, so both
	 * success and failure end in a single dialog dispatch.
	 */
	private Callback<SingleQueryResponse, Void> submitListener = new SubmitResultListener(this, this);
	CheckBox savePasswordBox;

	@Override
	public boolean isCancelable() {
		return true;
	}

	/**
	 * Callers store the method name with this before showing the dialog; onCreateDialog reads it
	 * back by the same key.
	 */
	public static void putAuthMethod(String authMethodName, Bundle arguments) {
		arguments.putString("BaseSystemAuthDialogFragment.AUTH_METHOD", authMethodName);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onCreateDialog runs before this in the fragment lifecycle, so form already exists here.
		ValueRequester<? extends SingleQueryResponse, ? super AuthRequest> operation = createSubmitOperation(submitListener);
		form.setSubmitCallback(new AuthSubmitOperation<SingleQueryResponse>(operation, submitListener, getAuthMethodName()));
		// Re-attaches to the request of an earlier instance, if any; nothing is sent before the form is submitted.
		operation.request(submitListener);
	}

	private void setupForgotPassword(View layout) {
		TextView view = (TextView) layout.findViewById(AppResourceIds.IdRes.forgot_password);
		getStyle().child("ResetPassword").child("Label").getStyleable(TextColorStyle.class).apply(view);
		SpannableString string = new SpannableString(getString(AppResourceIds.StringIds.forgot_password_text));
		string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
		view.setVisibility(View.VISIBLE);
		view.setText(string);
		view.setOnClickListener(new ForgotPasswordClickListener(this));
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		VasContext context = VasContext.getInstance();
		AuthMethodRegistry registry = context.getComponentProvider().getAccess();
		Bundle args = getArguments();
		String name = args.getString("BaseSystemAuthDialogFragment.AUTH_METHOD");
		authMethod = registry.getMethod(name);
		// A missing or unregistered name fails at once, rather than leaving authMethod null for
		// the listeners.
		if (authMethod == null) {
			throw new IllegalArgumentException("No AuthType for " + getClass().getName());
		}
		ScrollView layout = (ScrollView) LayoutInflater.from(getContext()).inflate(AppResourceIds.LayoutIds.base_auth_layout, null);
		ViewDialogBuilder builder = new ViewDialogBuilder(getContext(), getStyle());
		builder.setContentView(layout);
		builder.setTitle(getTitleResId());
		form = new FormPanel(getContext(), getStyle());
		// The positive button has no click listener of its own; the form binds it as its submit
		// button.
		form.bindSubmitButton(builder.addPositiveButton(AppResourceIds.StringIds.confirm, null));
		BaseDialog dialog = builder.show();

		// The dialog is already shown; the form is filled only now, and its views then go into the
		// content area.
		ensurePresenter();
		LinearLayout contentLayout = (LinearLayout) layout.findViewById(AppResourceIds.IdRes.content);
		form.addItemsTo(contentLayout);
		// Forgot-password appears only for enabled methods whose subclass also allows saving
		// passwords.
		if (authMethod.isEnabled() && shouldSavePassword()) {
			setupForgotPassword(layout);
		}
		savePasswordBox = (CheckBox) layout.findViewById(AppResourceIds.IdRes.save_password);
		// SubmitResultListener saves only while this box is both checked and shown.
		if (shouldSavePassword()) {
			savePasswordBox.setVisibility(View.VISIBLE);
			getStyle().child("CheckBox").getStyleable(CompoundButtonStyle.class).apply(savePasswordBox);
		}
		Window window = dialog.getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		return dialog;
	}

	private void ensurePresenter() {
		FormItemList list = form.getItems();
		addFormItems(list);
		// Subclass items come first, so the password field is the last item in the form.
		addPasswordField(list);
	}

	protected abstract boolean shouldSavePassword();

	protected abstract void addFormItems(FormItemList list);

	/**
	 * Creates the proper password field.
	 */
	protected PasswordFormItem addPasswordField(FormItemList list) {
		// "Password" is the name SubmitResultListener passes to findItemValue to read the typed
		// password.
		return list.addPasswordItem(AppResourceIds.StringIds.password).setSubmitOnDone(true).setName("Password");
	}

	protected abstract ValueRequester<? extends SingleQueryResponse, ? super AuthRequest> createSubmitOperation(ErrorListener<Void> errorHandler);

	protected abstract int getTitleResId();

	private String getAuthMethodName() {
		return this.authMethod.getName();
	}
}
