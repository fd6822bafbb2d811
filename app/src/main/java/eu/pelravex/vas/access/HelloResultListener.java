/*
 * Feeds the answer to AuthenticateAction's hello request back into its flow: a result is stored in
 * the shared state before a login or register action is chosen, and an error cancels.
 */
package eu.pelravex.vas.access;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.access.hello.HelloResult;

class HelloResultListener implements Callback {

    final AuthenticateAction action;

    HelloResultListener(AuthenticateAction action) {
	this.action = action;
    }

    public void onHelloResult(HelloResult result) {
	// Stored first because createAuthAction passes state.result on to the auth action.
	action.state.result = result;
	action.chooseAction();
    }

    @Override
    public void accept(Object result) {
	onHelloResult((HelloResult) result);
    }

    @Override
    public void onError(Object error) {
	// onCancel clears pending and authorized, which resets attempts, then reports failure to the
	// outer callback.
	action.onCancel();
    }
}
