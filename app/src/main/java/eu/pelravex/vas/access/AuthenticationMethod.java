package eu.pelravex.vas.access;

import android.os.Parcelable;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Deliverable;

/**
 * One auth method, keyed by getName in the method registry.
 */
public interface AuthenticationMethod extends Parcelable {

	String getName();

	int getNameResId();

	int getIconResId();

	/**
	 * When false, the auth dialog shows no forgot-password link.
	 */
	boolean isEnabled();

	/**
	 * Creates the deliverable run when the user asks to reset the password.
	 */
	Deliverable createOperation(AuthContext context, Callback<Object, Void> callback);
}
