/*
 * Contract for starting a window for a result under a request id, optionally in a given app
 * context, on top of a result registry.
 */
package eu.pelravex.vas.windows.launch;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.vas.windows.WindowDescriptor;

public interface WindowStarter extends ResultRegistry {

	void startWindow(String requestId, WindowDescriptor descriptor, IntentHandler resultHandler, ResultCallback callback);

	void startWindow(String requestId, WindowDescriptor descriptor, IntentHandler resultHandler, ResultCallback callback, String appContextId);
}
