/*
 * Base for product buttons that act as their own inflater. inflate builds a wrap-content Button
 * from the buy-button layout. bindView finds that Button inside a given view and sets its click
 * handling, text colour and text. Subclasses supply only the click action and the label text.
 */
package eu.pelravex.vas.product.buttons.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.cart.ui.CartManipulatorBinder;
import eu.pelravex.vas.product.buttons.ButtonInflater;
import eu.pelravex.vas.product.buttons.ProductButton;

public abstract class AbstractProductButton implements ProductButton, ButtonInflater {
	private String label;

	public AbstractProductButton(String label) {
		this.label = label;
	}

	@Override
	public View inflate(Context context, StyleChildren styles) {
		Button b = (Button) View.inflate(context, LayoutIds.product_buy_button, null);
		b.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return b;
	}

	@Override
	public final ButtonInflater getInflater() {
		return this;
	}

	@Override
	public final void bindView(View view, StyleChildren styles) {
		// The view passed in must hold a Button under the manipulator id, or the lookup or the
		// cast fails.
		Button button = (Button) view.findViewById(CartManipulatorBinder.manipulatorViewId);
		button.setOnClickListener(new ButtonClickListener(this));
		// label only picks the style child; the text shown comes from getLabelText.
		styles.child(this.label).getStyleable(TextColorStyle.class).applyTextColor(button);
		button.setText(getLabelText());
	}

	protected abstract void onPerform();

	protected abstract CharSequence getLabelText();
}
