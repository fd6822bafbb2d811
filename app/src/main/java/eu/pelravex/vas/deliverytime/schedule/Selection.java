/*
 * Value object for a chosen schedule slot. It is built either from a day and one of its entries,
 * or from two Calendar values whose hours give the range. getStartTime and getEndTime copy the day
 * and set its hour from the range's two fields. Two selections are equal when their day and time
 * range match.
 */
package eu.pelravex.vas.deliverytime.schedule;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Identifies a choice by calendar day and time range. equals ignores the entry and the clock
 * fields of the day.
 */
public class Selection<E extends ScheduleEntry> implements Serializable {
	/**
	 * getStartTime and getEndTime clone this before setting the hour, so they never change it.
	 */
	private Calendar day;

	private TimeOfDay time;

	/**
	 * Null when built from two Calendars.
	 */
	private E entry;

	public Selection(ScheduleDay<E> day, E entry) {
		this.day = day.getDate();
		this.entry = entry;
		time = entry.getTime();
	}

	/**
	 * Selection without an entry: the time range runs from the hour of {@code day} to the hour of
	 * {@code selectedTimeOfDay}.
	 */
	public Selection(final Calendar day, final Calendar selectedTimeOfDay) {
		this.day = day;
		// The hour of day becomes the range start and the hour of selectedTimeOfDay the end. With
		// no entry, isAvailable is false.
		final TimeOfDay todb = new TimeOfDay(day.get(Calendar.HOUR_OF_DAY), selectedTimeOfDay.get(Calendar.HOUR_OF_DAY));
		this.time = todb;
	}

	/**
	 * Compares year, month and day only. A null on either side never matches.
	 */
	private static boolean isSameDay(Calendar day1, Calendar day2) {
		return day1 != null && day2 != null && day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR) && day1.get(Calendar.MONTH) == day2.get(Calendar.MONTH) && day1.get(Calendar.DAY_OF_MONTH) == day2.get(Calendar.DAY_OF_MONTH);
	}

	public Calendar getStartTime() {
		// Example: a day at 00:00 with range (9, 12) gives a start of 09:00 from this method and
		// an end of 12:00 from getEndTime; minutes and seconds stay as they are in day.
		final Calendar res = (Calendar) day.clone();
		res.set(Calendar.HOUR_OF_DAY, time.getHour());
		return res;
	}

	public Calendar getEndTime() {
		final Calendar res = (Calendar) day.clone();
		// The time range's second field is used as the end hour, in line with the "start-end" text
		// built in TileFactory.
		res.set(Calendar.HOUR_OF_DAY, time.getMinute());
		return res;
	}

	public boolean isAvailable() {
		return entry != null && entry.isAvailable();
	}

	public E getEntry() {
		return entry;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof Selection)) {
			return false;
		}
		final Selection<? extends ScheduleEntry> that = (Selection<? extends ScheduleEntry>) o;
		// Example: two selections on the same day with range (9, 12) are equal even if one was
		// built with an entry and the other from Calendars.
		return isSameDay(day, that.day) && time.equals(that.time);
	}

	@Override
	public int hashCode() {
		int result = entry != null ? entry.hashCode() : 0;
		result = 31 * result + (time != null ? time.hashCode() : 0);
		result = 31 * result + (day != null ? day.hashCode() : 0);
		return result;
	}
}
