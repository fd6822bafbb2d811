/*
 * Stands for having no button: its inflater yields a null view and bindView leaves the view
 * untouched, so callers of inflate must handle null.
 */
package eu.pelravex.vas.product.buttons.impl;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.product.buttons.ButtonInflater;
import eu.pelravex.vas.product.buttons.ProductButton;

public class EmptyProductButton implements ProductButton {

	@Override
	public ButtonInflater getInflater() {
		return new NullButtonInflater();
	}

	@Override
	public void bindView(View view, StyleChildren styles) {
	}

	private static class NullButtonInflater implements ButtonInflater {
		@Override
		public View inflate(Context context, StyleChildren styles) {
			return null;
		}
	}
}
