/*
 * One entry of a schedule day with its time; unavailable entries cannot be selected.
 */
package eu.pelravex.vas.deliverytime.schedule;

import android.os.Parcelable;

public interface ScheduleEntry extends Parcelable {
	boolean isAvailable();

	TimeOfDay getTime();
}
