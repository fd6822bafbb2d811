/*
 * Reports errors as short toasts and inherits focus handling from its view. Clearing and enabling
 * have no effect here.
 */
package eu.pelravex.form.validation;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastErrorView extends ViewFocusHandler {

	private final Context context;

	public ToastErrorView(View view, Context context) {
		super(view);
		this.context = context;
	}

	@Override
	public void showMessage(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void clear() {
	}

	@Override
	public void setEnabled(boolean enabled) {
	}
}
