/*
 * Receives the request id, result code and Intent of a finished activity.
 */
package eu.pelravex.android.activityresult;

import android.content.Intent;

public interface ActivityResultListener {

	void onActivityResult(int requestId, int resultCode, Intent data);

}
