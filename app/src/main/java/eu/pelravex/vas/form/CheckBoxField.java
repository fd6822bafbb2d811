/*
 * Form item whose Boolean value is shown as a checkbox. createWidget builds an InputCheckBox
 * labelled with the current text, and createValidationState reuses that checkbox's own error view,
 * so the widget must exist before validation state is built. The default validator is a
 * TrueValidator, and no lower or upper bound validators are built.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.form.ValueHolder;
import eu.pelravex.form.input.InputCheckBox;
import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.validation.TrueValidator;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.system.VasContext;

public class CheckBoxField<V extends View & ObservableValue<Boolean> & ValueHolder<Boolean> & StyleInitializer> extends ValueFormItem<Boolean, V>
		implements FormGroupItem {
	private String text;

	protected CheckBoxField(String text) {
		this.text = text;
	}

	@Override
	public ValidationView getValidator() {
		return getErrorView();
	}

	/**
	 * Only affects checkboxes created after this call, because the text is copied into the box in
	 * createCheckBox.
	 */
	public void setText(String text) {
		this.text = text;
	}

	@Override
	protected V createWidget(Context context) {
		// The cast goes through View because InputCheckBox is not statically known to be V, so it
		// is unchecked.
		return (V) (View) createCheckBox(context);
	}

	@Override
	protected ValidationView createValidationState() {
		// getView must already return the InputCheckBox made by createWidget, or this cast throws.
		return ((InputCheckBox) getView())
				.getErrorView();
	}

	protected InputCheckBox createCheckBox(Context context) {
		InputCheckBox box = new InputCheckBox(context);
		box.setText(text);
		return box;
	}

	@Override
	protected Validator<Boolean> createDefaultValidator() {
		return new TrueValidator(VasContext.getInstance());
	}

	@Override
	public String getStyleName() {
		return "CheckBox";
	}

	@Override
	protected Validator<Boolean> buildLowerBoundValidator() {
		// Null here and in the upper bound builder means the checkbox gets no bound checks.
		return null;
	}

	@Override
	protected Validator<Boolean> buildUpperBoundValidator() {
		return null;
	}
}
