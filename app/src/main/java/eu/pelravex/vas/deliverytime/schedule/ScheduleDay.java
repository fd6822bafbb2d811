/*
 * Declares the schedule day that Selection takes its date from.
 */
package eu.pelravex.vas.deliverytime.schedule;

import java.util.Calendar;
import java.util.List;

/**
 * One day column of a schedule: its date and the entries (time ranges) shown in it.
 */
public interface ScheduleDay<E extends ScheduleEntry> {
	List<E> getEntries();

	Calendar getDate();
}
