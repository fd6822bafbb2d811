/*
 * Builds the register action for the "REBEL" auth type, handing the controller the auth state,
 * dialog host and window starter taken from the auth context.
 */
package eu.pelravex.rebel.access.authentication;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.vas.access.AuthContext;
import eu.pelravex.vas.access.BaseAuthActionFactory;
import eu.pelravex.vas.access.hello.HelloResult;

/**
 * The register flow uses the same auth type that this factory reports.
 */
public class RebelHelloHandler extends BaseAuthActionFactory {

	@Override
	protected String getAuthType() {
		return "REBEL";
	}

	@Override
	public Deliverable createRegisterAction(AuthContext context, Callback<Object, Void> callback, HelloResult result) {
		// The type comes from getAuthType rather than a literal, so an override also changes the
		// controller's type.
		return new RebelNewUserRegisterController(callback, context.getAuthState(), context.getDialogHost(), getAuthType(), context.getWindowStarter());
	}

}
