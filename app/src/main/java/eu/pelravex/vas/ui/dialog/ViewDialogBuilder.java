/*
 * A dialog builder whose content setters return ViewDialogBuilder. Each overridden setContentView
 * delegates to a numbered variant, which calls the ContentDialogBuilder version and returns this.
 */
package eu.pelravex.vas.ui.dialog;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;

/**
 * Re-exposes the content setters as methods returning this subtype, so chained calls keep access
 * to the other setContentView4/5 methods.
 */
public class ViewDialogBuilder extends ContentDialogBuilder {

	public ViewDialogBuilder(Context context, StyleChildren styles) {
		super(context, styles);
	}

	@Override
	public ContentDialogBuilder setContentView(View view) {
		// Routes through setContentView5, which calls super directly. Calling setContentView from
		// there would recurse.
		return setContentView5(view);
	}

	public ViewDialogBuilder setContentView5(View view) {
		super.setContentView(view);
		return this;
	}

	@Override
	public ContentDialogBuilder setContentView(View view, boolean fillViewGroups) {
		return setContentView4(view, fillViewGroups);
	}

	/**
	 * Passes fillViewGroups unchanged to the ContentDialogBuilder setter. Like setContentView5, it
	 * calls super, so there is no loop back through the override.
	 */
	public ViewDialogBuilder setContentView4(View view, boolean fillViewGroups) {
		super.setContentView(view, fillViewGroups);
		return this;
	}

}
