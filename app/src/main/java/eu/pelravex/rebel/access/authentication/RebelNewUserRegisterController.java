/*
 * Register action for the REBEL flow. It passes its callback, authorization listener, dialog
 * manager, auth type and window starter straight to the base class. Its own code only chooses the
 * window and the form: the REBEL new-user register activity and the login-only form.
 */
package eu.pelravex.rebel.access.authentication;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Callback;
import eu.pelravex.rebel.system.windows.RebelWindows;
import eu.pelravex.vas.access.state.AuthorizationListener;
import eu.pelravex.vas.access.register.NewUserRegisterFragment;
import eu.pelravex.vas.access.register.RegisterActionWithActivity;
import eu.pelravex.vas.windows.WindowDescriptor;
import eu.pelravex.vas.windows.launch.WindowStarter;

public class RebelNewUserRegisterController extends RegisterActionWithActivity {

	public RebelNewUserRegisterController(Callback<Object, Void> callback, AuthorizationListener authorizationListener, DialogManager dialogManager, String authType, WindowStarter windowStarter) {
		super(callback, authorizationListener, dialogManager, authType, windowStarter);
	}

	@Override
	protected WindowDescriptor getRegisterWindow() {
		return RebelWindows.Activities.NEW_USER_REGISTER;
	}

	/**
	 * Returns a new form on every call.
	 */
	@Override
	protected NewUserRegisterFragment createRegisterDialog() {
		return new RebelLoginOnlyRegisterForm();
	}

}
