/*
 * Models delivery-time data: a list of days, each with a date and time ranges flagged as available
 * or not. Day and Entry implement ScheduleDay and ScheduleEntry, so the fragment hands them
 * straight to the schedule view. The annotations name the source fields each value is filled from.
 * Each type also round-trips through a Parcel, with constructor reads in the same order as its
 * writeToParcel.
 */
package eu.pelravex.vas.deliverytime.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.deliverytime.schedule.ScheduleDay;
import eu.pelravex.vas.deliverytime.schedule.ScheduleEntry;
import eu.pelravex.vas.deliverytime.schedule.TimeOfDay;
import eu.pelravex.vas.model.ListMapObjectConverter;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class DeliveryTimes extends DataObject {
	public static final Parcelable.Creator<DeliveryTimes> CREATOR = new GenericParcelableCreator<DeliveryTimes>(
			DeliveryTimes.class);

	public static class Day implements Parcelable, ScheduleDay<Entry> {
		public static final Parcelable.Creator<Day> CREATOR = new GenericParcelableCreator<Day>(Day.class);

		@Column(name = "Ranges", converter = ListMapObjectConverter.class)
		private List<Entry> ranges = new ArrayList<Entry>();
		@Column(name = "Date")
		private Calendar date;

		public Day() {
		}

		public Day(Parcel in) {
			this.date = (Calendar) in.readSerializable();
			// Reads date then ranges, mirroring writeToParcel.
			this.ranges = ParcelUtils.readList(in, Entry.CREATOR);
		}

		/**
		 * Builds an empty day; the fragment uses it to pad the last schedule page.
		 */
		public Day(Calendar date) {
			this.date = date;
		}

		@Override
		public List<Entry> getEntries() {
			return ranges;
		}

		@Override
		public Calendar getDate() {
			return date;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeSerializable(this.date);
			dest.writeTypedList(this.ranges);
		}
	}

	public static class Entry implements ScheduleEntry {
		public static final Parcelable.Creator<Entry> CREATOR = new GenericParcelableCreator<Entry>(Entry.class);

		@Column(name = "Start")
		private int startTime;
		@Column(name = "End")
		private int endTime;
		@Column(name = "Available")
		private boolean available;

		public Entry() {
		}

		public Entry(Parcel in) {
			this.startTime = in.readInt();
			this.endTime = in.readInt();
			// Reads start, end, then availability, the order writeToParcel writes them.
			this.available = ParcelUtils.readBoolean(in);
		}

		@Override
		public boolean isAvailable() {
			return available;
		}

		@Override
		public TimeOfDay getTime() {
			// Builds a new TimeOfDay on each call from the raw start and end values.
			return new TimeOfDay(startTime, endTime);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.startTime);
			dest.writeInt(this.endTime);
			ParcelUtils.writeBoolean(available, dest);
		}
	}

	@DataTableField(type = Day.class, table = "Days")
	private List<Day> days;

	public DeliveryTimes() {
		// A fresh instance holds no days until it is filled.
		this.days = new LinkedList<Day>();
	}

	public DeliveryTimes(Parcel in) {
		// Base fields come first and then the days, matching the super-first order in
		// writeToParcel.
		super(in);
		this.days = ParcelUtils.readList(in, Day.CREATOR);
	}

	public List<Day> getDays() {
		return days;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.days);
	}
}
