/*
 * Postcode input made of a single text field. createView must run before any other method, because
 * it creates the DefaultInputText that focus, initialize, accept, getValue and listener
 * registration all use. Every read wraps the field's current text in a new PostcodeValue.
 * Validation only requires the text to be non-blank, with the invalid-postcode message.
 */
package eu.pelravex.vas.locations.postcode;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.input.DefaultInputText;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.validation.NotBlankValidator;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.ResourceUtils;

public class PostcodeTextInput extends PostcodeBaseInput {
	private DefaultInputText input;

	@Override
	public View createView(Context context) {
		input = new DefaultInputText(context);
		input.setId(R.id.default_postcode_view);
		return input;
	}

	@Override
	public void focus() {
		input.getErrorView().focus();
	}

	@Override
	public void initialize(StyleNode styleNode) {
		input.initialize(styleNode);
	}

	@Override
	public void accept(Postcode value) {
		// The value's text is read directly, so a null Postcode is not accepted here.
		input.setValue(value.getText());
	}

	@Override
	protected Validator<? super CharSequence> createTextValidator() {
		return new NotBlankValidator<CharSequence>(
				ResourceUtils.getString(R.string.validation_invalid_postcode));
	}

	@Override
	public Postcode getValue() {
		return currentValue();
	}

	public Postcode currentValue() {
		// A new wrapper is built on each read, so two reads compare equal through
		// PostcodeValue.equals rather than by identity.
		return new PostcodeValue(input.getValue());
	}

	@Override
	public void setOnValueChangedListener(
			ValueChangeListener<? super Postcode> listener) {
		// The wrapper reports this whole input as the source, not the inner text field.
		input.setOnValueChangedListener(new PostcodeChangeListener(this,
				listener));
	}
}
