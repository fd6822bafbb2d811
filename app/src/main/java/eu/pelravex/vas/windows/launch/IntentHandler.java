/*
 * Callback that can read or change an intent before it is used.
 */
package eu.pelravex.vas.windows.launch;

import android.content.Intent;

public interface IntentHandler {

	void handleIntent(Intent intent);
}
