package eu.pelravex.android.activityresult;

import android.content.Intent;

/**
 * A callback for processing result. Allows minimizing number of handler methods in an Activity.
 * 
 */
public interface ResultCallback {

	/**
	 * resultCode and data are passed on unchanged from onActivityResult.
	 */
	public void onResult(int resultCode, Intent data);

}
