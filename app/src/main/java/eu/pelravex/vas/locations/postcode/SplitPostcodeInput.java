/*
 * Postcode input in two parts, inflated from one layout: a left field for two digits, a fixed "-"
 * separator and a right field. Typing two characters on the left moves focus to the right field.
 * Reading joins the parts, and writing splits a full or partial postcode back into them.
 * createView must run first, because every other method uses the views it finds. Validation
 * accepts only the full form of two digits, a hyphen and three digits.
 */
package eu.pelravex.vas.locations.postcode;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Pattern;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.input.DefaultInputText;
import eu.pelravex.form.input.TextWatcherAdapter;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.i.PatternValidator;

public class SplitPostcodeInput extends PostcodeBaseInput {
	/**
	 * Full form: exactly two digits, a hyphen and three digits, for example 01-234.
	 */
	private static final Pattern FULL_POSTCODE_PATTERN = Pattern
			.compile("[0-9]{2}-[0-9]{3}");
	/**
	 * Matches one or two digits on their own, or two digits and a hyphen followed by zero to three
	 * digits; so 1, 12, 12- and 12-34 match, while 123 and 1-2 do not.
	 */
	private static final Pattern PARTIAL_POSTCODE_PATTERN = Pattern
			.compile("([0-9]{1,2})|([0-9]{2}-[0-9]{0,3})");
	private DefaultInputText rightInput;
	private DefaultInputText leftInput;

	// Moves focus to the right part once the left part has two characters.
	private class AutoAdvanceWatcher extends TextWatcherAdapter {

		@Override
		public void afterTextChanged(Editable editable) {
			// This fires whenever an edit leaves the left text exactly two characters long,
			// including after deleting down to two.
			if (editable != null && editable.length() == 2) {
				rightInput.requestFocus();
			}
		}
	}

	/**
	 * Copies characters from start up to, but not including, end, and stops early at the end of
	 * the sequence, so bounds past the end give a shorter or empty string instead of throwing. For
	 * "12-3", bounds 3 to 6 give "3" and bounds 0 to 2 give "12".
	 */
	private String substringOf(CharSequence sequence, int start, int end) {
		StringBuilder chain = new StringBuilder();
		while (sequence.length() > start && start < end) {
			chain.append(sequence.charAt(start));
			start++;
		}
		return chain.toString();
	}

	/**
	 * Only places the cursor: at the end of the right part when the left part is complete,
	 * otherwise at the end of the left part. Focus is not requested here.
	 */
	private void advanceFocus() {
		int leftLength = leftInput.getText().length();
		if (leftLength == 2) {
			rightInput.setSelection(rightInput.getText().length());
		} else {
			leftInput.setSelection(leftLength);
		}
	}

	private CharSequence joinParts() {
		String left = StringUtils.toStringOrEmpty(leftInput.getText());
		String right = StringUtils.toStringOrEmpty(rightInput.getText());
		// The separator and right part are added only when the left part has two characters, so
		// "1" with "234" reads as "1", while "12" with "34" reads as "12-34".
		return left.length() == 2 ? left
				+ StringUtils.nullToEmpty(separatorView.getText().toString())
				+ right : left;
	}

	/**
	 * Set in createView and read by joinParts, so its text becomes part of the value.
	 */
	private TextView separatorView;

	@Override
	public View createView(Context context) {
		View split = View.inflate(context, R.layout.postcode_pl, null);
		rightInput = (DefaultInputText) split
				.findViewById(R.id.right_code);
		leftInput = (DefaultInputText) split
				.findViewById(R.id.left_code);
		AutoAdvanceWatcher watcher = new AutoAdvanceWatcher();
		leftInput.addTextChangedListener(watcher);
		separatorView = (TextView) split
				.findViewById(R.id.codes_separator);
		// Because joinParts copies this text into the value, it must be the same hyphen that the
		// full pattern expects.
		separatorView.setText("-");
		return split;
	}

	@Override
	public void focus() {
		leftInput.getErrorView().focus();
	}

	@Override
	public void initialize(StyleNode styleNode) {
		// Each part is styled from its own child node, and the separator only takes a text color.
		rightInput.initialize(styleNode.child("Right"));
		leftInput.initialize(styleNode.child("Left"));
		styleNode.child("Separator").getStyleable(TextColorStyle.class)
				.apply(separatorView);
	}

	@Override
	public void accept(Postcode value) {
		CharSequence pcode = value.getText();
		if (StringUtils.isNotEmpty(pcode)) {
			// Text that fails the partial pattern, such as "123", leaves both fields unchanged.
			if (PARTIAL_POSTCODE_PATTERN.matcher(pcode).matches()) {
				// Index 2 holds the hyphen and is skipped: "12-34" splits into "12" and "34", and
				// "1" into "1" and "".
				String left = substringOf(pcode, 0, 2);
				String right = substringOf(pcode, 3, 6);
				leftInput.setText(left);
				rightInput.setText(right);
				advanceFocus();
			}
		} else {
			// Empty text clears both parts and puts the cursor at the start of the left part.
			leftInput.setText(null);
			rightInput.setText(null);
			leftInput.setSelection(0);
		}
	}

	@Override
	protected Validator<? super CharSequence> createTextValidator() {
		return new PatternValidator(ResourceUtils.getString(R.string.validation_invalid_postcode),
				FULL_POSTCODE_PATTERN);
	}

	@Override
	public Postcode getValue() {
		return currentValue();
	}

	public Postcode currentValue() {
		return new PostcodeValue(joinParts());
	}

	@Override
	public void setOnValueChangedListener(
			ValueChangeListener<? super Postcode> listener) {
		// A single wrapper serves both fields, so an edit in either part reports this whole input,
		// and thus the joined value, as the changed source.
		ValueChangeListener listenerWrapper = new SplitPostcodeListener(this,
				listener);
		rightInput.setOnValueChangedListener(listenerWrapper);
		leftInput.setOnValueChangedListener(listenerWrapper);
	}
}
