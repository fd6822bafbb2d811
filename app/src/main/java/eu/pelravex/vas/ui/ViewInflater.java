/*
 * Inflates a fixed layout resource on every request, with no parent view, so the root's XML layout
 * parameters are not applied.
 */
package eu.pelravex.vas.ui;

import android.content.Context;
import android.view.View;

import eu.pelravex.form.ViewSupplier;

/**
 * Very naive inflater.
 * 
 * 
 */
public class ViewInflater implements ViewSupplier {
	private int layoutId;

	public ViewInflater(int layoutId) {
		this.layoutId = layoutId;
	}

	@Override
	public View createView(Context context) {
		return View.inflate(context, layoutId, null);
	}
}
