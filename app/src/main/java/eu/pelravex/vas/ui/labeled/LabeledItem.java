/*
 * Base for form items that pair a Label with a content view supplied by a subclass. createView
 * builds the label, sets its text and adds the subclass view into it. initialize styles that same
 * label and then lets the subclass style its content, so createView must run before initialize.
 */
package eu.pelravex.vas.ui.labeled;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.StyledFormView;
import eu.pelravex.form.labeled.Label;
import eu.pelravex.vas.utils.ViewUtils;

public abstract class LabeledItem implements StyledFormView {
	private CharSequence text;
	/**
	 * -1 marks "no layout resource given", so createLabel uses the plain Label constructor; any
	 * value of 0 or more goes to the resource constructor.
	 */
	private int labelResId = -1;
	private Label label;

	public LabeledItem(CharSequence text, int labelResId) {
		this.text = text;
		this.labelResId = labelResId;
	}

	public LabeledItem(CharSequence text) {
		this.text = text;
	}

	private Label createLabel(Context context) {
		if (labelResId > -1) {
			return new Label(context, labelResId);
		} else {
			return new Label(context);
		}
	}

	@Override
	public View createView(Context context) {
		label = createLabel(context);
		label.setLabel(text);
		View contentView = createContentView(context);
		if (contentView != null) {
			// When a subclass returns null, the label is returned without a child view.
			ViewUtils.addViewKeepingParams(contentView, label);
		}
		return label;
	}

	@Override
	public void initialize(StyleNode node) {
		label.initialize(node);
		// The node must really be a StyleChildren, otherwise this cast throws ClassCastException.
		styleContent((StyleChildren) node);
	}

	protected abstract void styleContent(StyleChildren node);

	protected abstract View createContentView(Context context);

	protected Label getLabel() {
		return label;
	}

}
