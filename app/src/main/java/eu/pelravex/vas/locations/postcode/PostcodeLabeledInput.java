/*
 * Labeled form row around a PostcodeBaseInput that also acts as a validated field. Reads of the
 * value go through the inherited transform. Change listeners are handed straight to the wrapped
 * input. The error view is a NoOpDecorator built over the label view and the content view.
 */
package eu.pelravex.vas.locations.postcode;

import android.content.Context;
import android.view.View;

import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.validation.ValidatedField;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.NoOpDecorator;
import eu.pelravex.vas.ui.labeled.LabeledInputItem;

public class PostcodeLabeledInput extends
		LabeledInputItem<Postcode> implements ValidatedField {
	private PostcodeBaseInput input;
	private NoOpDecorator validation;

	public PostcodeLabeledInput(CharSequence label, PostcodeBaseInput input) {
		super(label, input);
		this.input = input;
	}

	@Override
	protected View createContentView(Context ctx) {
		View view = super.createContentView(ctx);
		// The decorator needs the finished content view, so validation stays null, and
		// getErrorView returns null, until createContentView has run.
		validation = new NoOpDecorator(getLabel().getLabelView(), view);
		return view;
	}

	public Postcode getPostcode() {
		return transform();
	}

	public PostcodeBaseInput getInput() {
		return input;
	}

	@Override
	public ValidationView getErrorView() {
		return validation;
	}

	@Override
	public void setOnValueChangedListener(ValueChangeListener listener) {
		// Registration skips the labeled item and goes directly to the input, so it is the input
		// that chooses the source reported to the listener.
		input.setOnValueChangedListener(listener);
	}

	@Override
	public Postcode getValue() {
		return getPostcode();
	}
}
