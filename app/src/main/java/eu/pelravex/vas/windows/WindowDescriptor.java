/*
 * Adds the activity class that opening the named window starts.
 */
package eu.pelravex.vas.windows;

import android.app.Activity;

/**
 * A window that opens as an activity.
 */
public interface WindowDescriptor extends NamedWindow {

	Class<? extends Activity> getActivityClass();
}
