/*
 * A delivery window as a start and end Calendar, passed between the picker and its caller as a
 * Parcelable intent extra. The Parcel constructor reads start then end, the order writeToParcel
 * writes them, so the two must change together.
 */
package eu.pelravex.vas.deliverytime.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;

import java.util.Calendar;

public class DeliveryTime implements Parcelable {
	public static final Parcelable.Creator<DeliveryTime> CREATOR = new GenericParcelableCreator<DeliveryTime>(DeliveryTime.class);

	@Column(name = "START_DATE")
	private Calendar startDate;
	@Column(name = "END_DATE")
	private Calendar endDate;

	public DeliveryTime() {
	}

	public DeliveryTime(Parcel in) {
		// Calendars go through Java serialization, so each keeps its time zone along with the
		// instant.
		this.startDate = (Calendar) in.readSerializable();
		this.endDate = (Calendar) in.readSerializable();
	}

	public DeliveryTime(Calendar startTime, Calendar endTime) {
		this.startDate = startTime;
		this.endDate = endTime;
	}

	public Calendar getStartDate() {
		return startDate;
	}

	public Calendar getEndDate() {
		return endDate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(this.startDate);
		dest.writeSerializable(this.endDate);
	}
}
