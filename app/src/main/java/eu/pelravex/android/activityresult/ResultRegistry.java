package eu.pelravex.android.activityresult;

import android.content.Intent;

/**
 * To aim is very simple - to isolate user of the result registry from the Activity, at least in sense of processing received result
 * using Activity's subclass' method.
 * 
 */
public interface ResultRegistry {

	public void startForResult(String key, Intent intent, ResultCallback callback);

	/**
	 * In ActivityResultManager, a result that arrived for key before any callback is delivered to
	 * this callback at once.
	 */
	void registerCallback(String key, ResultCallback callback);

}
