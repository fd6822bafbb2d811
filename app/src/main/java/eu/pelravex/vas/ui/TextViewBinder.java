/*
 * Binds a value to a TextView found by id: subclasses format the value into text, and the style
 * comes from the named child of the style node, as a TextColorStyle unless a subclass returns
 * another class.
 */
package eu.pelravex.vas.ui;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.utils.ViewUtils;

/**
 * Wiąże dane z tekstem widoku oraz sposób prezentacji widoku.
 */
public abstract class TextViewBinder<T> extends StyledViewBinder<T, TextView> {
	private String styleName;

	public TextViewBinder(View view, int viewId, String styleName) {
		super(view, viewId);
		this.styleName = styleName;
	}

	protected Class<? extends TextColorStyle> styleableClass() {
		return TextColorStyle.class;
	};

	@Override
	protected void bindValue(TextView view, T fingerprint) {
		// Formatting is left entirely to the subclass through formatText.
		ViewUtils.setTextOrHide(view, formatText(fingerprint));
	}

	@Override
	protected Styleable createStyleable(StyleNode style) {
		// Runs only once per binder because StyledViewBinder caches the result, so the child is
		// looked up in the first style node received.
		return style.child(styleName).getStyleable(styleableClass());
	}

	protected abstract CharSequence formatText(T fingerprint);
}
