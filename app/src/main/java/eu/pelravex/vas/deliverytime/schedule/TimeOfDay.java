/*
 * Hour and minute of an entry, ordered by hour and then by minute. Equal fields give equal,
 * same-order and same-hash values, so pages merge entries into one row when compareWith returns 0.
 */
package eu.pelravex.vas.deliverytime.schedule;

import java.io.Serializable;

public class TimeOfDay implements Serializable, Comparable {

	private int hour;

	private int minute;

	public TimeOfDay(int hour, int minute) {
		this.hour = hour;
		this.minute = minute;
	}

	public int getHour() {
		return hour;
	}

	public int compareWith(TimeOfDay o) {
		int res;
		if (hour > o.hour) {
			res = 1;
		} else if (hour < o.hour) {
			res = -1;
		} else {
			if (minute > o.minute) {
				res = 1;
			} else {
				res = minute < o.minute ? -1 : 0;
			}
		}
		return res;
	}

	public int getMinute() {
		return minute;
	}

	@Override
	public int compareTo(Object another) {
		// Throws ClassCastException for an argument that is not a TimeOfDay.
		return compareWith((TimeOfDay) another);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		TimeOfDay that = (TimeOfDay) o;

		return minute == that.minute && hour == that.hour;
	}

	@Override
	public int hashCode() {
		// For example, 9:30 hashes to 31*9+30 = 309.
		int result = hour;
		result = 31 * result + minute;
		return result;
	}
}
