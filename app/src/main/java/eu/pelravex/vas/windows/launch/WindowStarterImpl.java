/*
 * Starts windows for a result. The WindowIntentFactory turns a descriptor, handler and app context
 * id into an intent, and the inherited startForResult launches it under the request id with the
 * callback. When no context id is given, the id of the provider's current app context is used.
 */
package eu.pelravex.vas.windows.launch;

import android.content.Intent;

import eu.pelravex.android.activityresult.ActivityLauncher;
import eu.pelravex.android.activityresult.ActivityResultManager;
import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.app.context.AppContextProvider;
import eu.pelravex.vas.windows.WindowDescriptor;

public class WindowStarterImpl extends ActivityResultManager implements WindowStarter {

	private AppContextProvider context;
	private WindowIntentFactory intentFactory;

	public WindowStarterImpl(ActivityLauncher activityLauncher, StateRegistry stateRegistry, AppContextProvider context,
			WindowIntentFactory intentFactory) {
		super(activityLauncher, stateRegistry);
		this.context = context;
		this.intentFactory = intentFactory;
	}

	@Override
	public void startWindow(String requestId, WindowDescriptor descriptor, IntentHandler resultHandler, ResultCallback callback) {
		// The context id is read at call time, so it follows whatever context the provider returns
		// at that moment.
		startWindow(requestId, descriptor, resultHandler, callback, context.getAppContext().getContextId());
	}

	@Override
	public void startWindow(String requestId, WindowDescriptor descriptor, IntentHandler resultHandler, ResultCallback callback,
			String appContextId) {
		// Everything about the intent, including the handler's changes, is decided by the factory;
		// this class only launches it and routes the result.
		Intent intent = intentFactory.createIntent(descriptor, resultHandler, appContextId);
		startForResult(requestId, intent, callback);
	}
}
