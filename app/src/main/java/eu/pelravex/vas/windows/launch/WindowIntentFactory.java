/*
 * Builds the intent that opens a window descriptor in a given app context and lets a handler
 * adjust it.
 */
package eu.pelravex.vas.windows.launch;

import android.content.Intent;

import eu.pelravex.vas.windows.WindowDescriptor;

public interface WindowIntentFactory {

	Intent createIntent(WindowDescriptor descriptor, IntentHandler resultHandler, String appContextId);
}
