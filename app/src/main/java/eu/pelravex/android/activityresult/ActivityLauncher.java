/*
 * Starts an activity from an Intent under an int request id.
 */
package eu.pelravex.android.activityresult;

import android.content.Intent;

public interface ActivityLauncher {

	void startForResult(Intent intent, int id);

}
