/*
 * Binds a Terms object to a clickable-text checkbox and reports whether the terms count as
 * accepted through a BooleanCallback. bindValue hides the box and reports true when there are no
 * terms. Otherwise it attaches validation, so that later results arrive in onValidated, and it
 * reports the box's current checked state at once. A click on the box's text goes through
 * TermsLinkClickListener to the click handler. acceptTerms and declineTerms let a terms dialog
 * tick or untick the box.
 */
package eu.pelravex.vas.terms;

import android.view.View;

import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.validation.StrictValidatedInput;
import eu.pelravex.form.validation.TrueValidator;
import eu.pelravex.form.validation.ValidatedField;
import eu.pelravex.form.validation.ValidationCallback;
import eu.pelravex.form.validation.ValidationResult;
import eu.pelravex.vas.R;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.ui.StyledViewBinder;
import eu.pelravex.vas.ui.widget.ClickableTextCheckBox;
import eu.pelravex.vas.utils.StringUtils;

public class TermsCheckBoxView extends StyledViewBinder<Terms, ClickableTextCheckBox> implements ValidationCallback<Boolean>, TermsCallback {

    /**
     * Package-private because TermsLinkClickListener reads it directly when the text is clicked.
     */
    TermsClickHandler listener;

    /**
     * May be null; notifyAccepted then reports nothing.
     */
    private BooleanCallback acceptance;

    private CharSequence label;

    public TermsCheckBoxView(View rootView, TermsClickHandler listener, BooleanCallback validated) {
    	this(rootView, listener, validated, null);
    }

    public TermsCheckBoxView(View rootView, TermsClickHandler listener, BooleanCallback validated, CharSequence label) {
		super(rootView, R.id.terms_checkbox);
		this.listener = listener;
		acceptance = validated;
		this.label = label;
    }

	private void notifyAccepted(boolean accepted) {
		if (acceptance != null) {
			acceptance.onResult(accepted);
		}
	}

	private boolean isEmpty(Terms terms) {
		return terms == null || terms.isEmpty();
	}

	@Override
	public void onValidated(ValidatedField<Boolean> input, ValidationResult result) {
		notifyAccepted(result.isValid());
	}

	@Override
	protected Styleable createStyleable(StyleNode node) {
		return null;
	}

	@Override
	protected void applyStyle(ClickableTextCheckBox rootView, StyleNode node) {
		rootView.initialize(node);
	}

	@Override
	protected void bindValue(ClickableTextCheckBox terms, Terms data) {
		// The text listener is set even when the box is about to be hidden for empty terms.
		terms.setOnTextClickListener(new TermsLinkClickListener(this, data));
		if (isEmpty(data)) {
			terms.setVisibility(View.GONE);
			// Missing or empty terms count as accepted, so callers are not left waiting on a box
			// the user cannot see.
			notifyAccepted(true);
		} else {
			// Registers this view as the validation callback, so each later validation of the box
			// ends in onValidated and then in notifyAccepted.
			new StrictValidatedInput<>(terms, this)
					.addLenientValidator(new TrueValidator(terms.getContext()));
			// Only a non-empty label replaces the box's text; a null or empty label keeps whatever
			// the layout set.
			if (!StringUtils.isEmpty(label)) {
				terms.setLabel(label);
			}
			terms.setVisibility(View.VISIBLE);
			// Reports the current checked value at once, before the user changes anything.
			notifyAccepted(terms.getCheckedValue());
		}
	}

	@Override
	public void acceptTerms(Terms terms) {
		getBoundView().setValue(true);
	}

	public void setAccepted(boolean accepted) {
		getBoundView().setValue(accepted);
	}

	@Override
	public void declineTerms(Terms terms) {
		getBoundView().setValue(false);
	}

}
