/*
 * Describes the REBEL sign-in method: always enabled, shown with the app name and an application
 * icon, and producing a password reset action as its operation. It carries no fields, so writing
 * to a parcel stores nothing and the creator rebuilds it without reading.
 */
package eu.pelravex.rebel.access.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.access.AuthContext;
import eu.pelravex.vas.access.AuthenticationMethod;

public class RebelAuthenticationMethod implements AuthenticationMethod {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public int getNameResId() {
		return AppResourceIds.StringIds.app_name;
	}

	@Override
	public int getIconResId() {
		return R.drawable.credential_using_application_icon;
	}

	@Override
	public Deliverable createOperation(AuthContext context,
						 Callback<Object, Void> callback) {
		// Each call builds a new action from the context's auth state and window starter.
		return new RebelPasswordResetAction(callback, context.getAuthState(), context.getWindowStarter());
	}

	@Override
	public String getName() {
		return "REBEL";
	}

	public static final Parcelable.Creator<RebelAuthenticationMethod> CREATOR = new RebelAuthenticationMethodCreator();
}
