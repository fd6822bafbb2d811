/*
 * Authentication step that opens a password reset web page for a result. It reports success only
 * for RESULT_OK and failure for any other code. It registers itself under a fixed key when built,
 * and run launches the intent under that same key, so the registry can route the result back to
 * onResult.
 */
package eu.pelravex.rebel.access.authentication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.access.common.AuthCallback;
import eu.pelravex.vas.access.state.AuthorizationListener;

public class RebelPasswordResetAction extends AuthCallback implements ResultCallback {

	private static final Uri RESET_URL = Uri.parse("http://www.shop.example/e4u.php/1,ModSecurity/Password/?back=");
	private ResultRegistry actionHandler;

	public RebelPasswordResetAction(Callback<Object, Void> callback, AuthorizationListener listener, ResultRegistry actionHandler) {
		super(callback, listener);
		this.actionHandler = actionHandler;
		actionHandler.registerCallback("RebelResetPasswordAction:RESET_PASSWORD", this);
	}

	@Override
	public void run() {
		// This is an ACTION_VIEW intent for the fixed URI, started through the registry so its
		// result comes back here.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, RESET_URL);
		actionHandler.startForResult("RebelResetPasswordAction:RESET_PASSWORD", browserIntent, this);
	}

	@Override
	public void onResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK)
			onSuccess();
		else
			onFailure();
	}
}
