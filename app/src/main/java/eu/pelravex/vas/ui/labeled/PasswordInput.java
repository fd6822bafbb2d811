/*
 * Vertical form field made of a password input and an optional confirmation input, exposed as a
 * single value holder whose value is the password text. The confirmed flag shows or hides the
 * confirmation field and decides which field receives the editor action listener. Together with
 * required, it also sets whether the confirmation is required. The nested validator reads both
 * fields of this view and passes when confirmation is off or the two texts are equal. Errors are
 * shown through the password field's error view.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.ValueHolder;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.form.validation.ValidatedField;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.ValueValidator;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.StringUtils;
import eu.pelravex.vas.utils.ViewUtils;

public class PasswordInput extends LinearLayout implements StyleInitializer, ValueHolder, ValidatedField {
	private LabeledInputText passwordInput;
	private LabeledInputText confirmInput;
	/**
	 * Field initializers run after the LinearLayout constructor, so getContext() already works
	 * when the mismatch message is loaded.
	 */
	private final PasswordMatchValidator validator = new PasswordMatchValidator(this);
	private boolean confirmed;
	/**
	 * Kept so that setConfirmed can reapply it to the confirmation field when that field is shown.
	 */
	private boolean required;

	public PasswordInput(Context context) {
		super(context);
		initViews();
	}

	public PasswordInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		readAttributes(attrs);
	}

	private void readAttributes(AttributeSet attrs) {
		// Index 0 is the password label, 1 the confirmation label and 2 the confirmed flag, which
		// defaults to false. A label attribute that is absent leaves the current label text in
		// place.
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PasswordInput);

			CharSequence pl = a.getText(0);
			if (pl != null) {
				setPasswordLabel(pl);
			}

			CharSequence cl = a.getText(1);
			if (cl != null) {
				setConfirmLabel(cl);
			}

			setConfirmed(a.getBoolean(2, false));
			a.recycle();
		}
	}

	private void setVisibleIfSet(TextView view, int resId) {
		// A resource id of 0 means no label, so the label view is removed from the layout.
		view.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
	}

	private void setVisibleIfText(TextView view, CharSequence text) {
		view.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

	private void initViews() {
		setOrientation(VERTICAL);
		passwordInput = ViewUtils.createPasswordInput(getContext());
		addView(passwordInput, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// The confirmation field is built here with the password input type and the default
		// confirm label. It starts hidden because setConfirmed(false) runs last.
		confirmInput = new LabeledInputText(getContext());
		confirmInput.setLabel(R.string.password_confirm);
		confirmInput.setSingleLine();
		confirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		addView(confirmInput, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setConfirmed(false);
	}

	@Override
	public void initialize(StyleNode node) {
		passwordInput.initialize(node.child("Password"));
		confirmInput.initialize(node.child("ConfirmPassword"));
	}

	public Validator<CharSequence> getValidator() {
		return validator;
	}

	public CharSequence getPasswordText() {
		return passwordInput.getValue();
	}

	@Override
	public ValidationView getErrorView() {
		return passwordInput.getErrorView();
	}

	public final void setConfirmLabel(int labelResId) {
		confirmInput.setLabel(labelResId);
		setVisibleIfSet(confirmInput.getLabelView(), labelResId);
		// The label resource id is also used as the view id of the field.
		confirmInput.setId(labelResId);
	}

	public final void setConfirmLabel(CharSequence label) {
		setLabelAndVisibility(label, confirmInput);
	}

	public final void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
		if (confirmed) {
			confirmInput.setVisibility(VISIBLE);
			// The confirmation follows the stored required flag only while it is shown; a hidden
			// confirmation is never required.
			confirmInput.setRequired(required);
		} else {
			confirmInput.setVisibility(GONE);
			confirmInput.setRequired(false);
		}
	}

	public final void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
		// The listener is bound to one field only, chosen by the current confirmed flag. Changing
		// confirmed afterwards does not move it to the other field.
		if (confirmed) {
			confirmInput.setOnEditorActionListener(onEditorActionListener);
		} else {
			passwordInput.setOnEditorActionListener(onEditorActionListener);
		}
	}

	@Override
	public void setOnValueChangedListener(ValueChangeListener valueChangeListener) {
		// Both fields report their edits, so the listener fires when either one changes.
		passwordInput.setOnValueChangedListener(valueChangeListener);
		confirmInput.setOnValueChangedListener(valueChangeListener);
	}

	public final void setPasswordLabel(int labelResId) {
		passwordInput.setLabel(labelResId);
		setVisibleIfSet(passwordInput.getLabelView(), labelResId);
		passwordInput.setId(labelResId);
	}

	public final void setPasswordLabel(CharSequence label) {
		setLabelAndVisibility(label, passwordInput);
	}

	public final void setRequired(boolean required) {
		this.required = required;
		passwordInput.setRequired(required);
		// Example: required true with confirmed false gives a required password and an optional,
		// hidden confirmation.
		confirmInput.setRequired(required && confirmed);
	}

	public void setValue(CharSequence value) {
		// Only the password field is written; the confirmation field keeps its current text.
		passwordInput.setValue(value);
	}

	@Override
	public void setValue(Object value) {
		// A value that is not a CharSequence makes this cast throw ClassCastException.
		setValue((CharSequence) value);
	}

	@Override
	public Object getValue() {
		return getPasswordText();
	}

	private void setLabelAndVisibility(CharSequence label, LabeledInputText target) {
		target.setLabel(label);
		setVisibleIfText(target.getLabelView(), label);
	}

	private static class PasswordMatchValidator extends ValueValidator {
		private PasswordInput passwordInput;

		private PasswordMatchValidator(PasswordInput passwordInput) {
			super(passwordInput.getContext().getString(R.string.password_not_match));
			this.passwordInput = passwordInput;
		}

		protected boolean validate(CharSequence value) {
			// The value argument is not used; the check compares the texts of the two fields. With
			// confirmation off the result is true whatever the texts are.
			return passwordInput.passwordInput.getValue().equals(passwordInput.confirmInput.getValue())
					|| !passwordInput.confirmed;
		}

		@Override
		protected boolean check(Object value) {
			return validate((CharSequence) value);
		}

	}

}
