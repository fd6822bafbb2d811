/*
 * Holds a product's events as filled from the "Events" data table and carries them across parcels.
 * It serves as one page of paged data, taking its page number from the inherited page state, and
 * mergePrevious prepends an earlier page's events so the combined list stays in page order. Parcel
 * reading and writing both put the superclass state first and the event list after it.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.list.pagination.PagedData;
import eu.pelravex.vas.model.Mergeable;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.Calendar;
import java.util.List;

/**
 * Represents all events for a product
 */
public class ProductEvents extends DataObject implements PagedData<ProductEvents.Event>, Mergeable<ProductEvents> {
	public static final Parcelable.Creator<ProductEvents> CREATOR = new GenericParcelableCreator<ProductEvents>(ProductEvents.class);

	public static final String EVENTS = "Events";

	@DataTableField(table = EVENTS, type = Event.class)
	private List<Event> events;

	public ProductEvents() {
	}

	public ProductEvents(Parcel in) {
		super(in);
		// Reads back the list that writeToParcel writes with writeTypedList, after the superclass
		// state.
		events = ParcelUtils.<Event> readList(in, Event.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(events);
	}

	public List<Event> getEvents() {
		return events;
	}

	/**
	 * One scheduled event of the product. Its start time travels through the parcel as a
	 * serialized Calendar.
	 */
	public static class Event implements Parcelable {
		public static final Parcelable.Creator<Event> CREATOR = new GenericParcelableCreator<Event>(Event.class);

		@Column(name = "EventID")
		private long eventId;

		@Column(name = "SectorName")
		private String sectorName;

		@Column(name = "StartTime")
		private Calendar startTime;

		@Column(name = "RegionName")
		private String regionName;

		public Event() {
		}

		/**
		 * The read order must match writeToParcel.
		 */
		public Event(Parcel in) {
			eventId = in.readLong();
			sectorName = in.readString();
			// readSerializable returns an Object, hence the cast; a null startTime written by
			// writeSerializable comes back as null.
			startTime = (Calendar) in.readSerializable();
			regionName = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(eventId);
			dest.writeString(sectorName);
			dest.writeSerializable(startTime);
			dest.writeString(regionName);
		}
	}

	public void setEvents(List<Event> events) {
		this.events = events;
	}

	@Override
	public List<Event> getData() {
		return events;
	}

	@Override
	public int getCurrentPage() {
		// The page number is the one kept by DataObject, so this method adds no state of its own.
		return getPageNumber();
	}

	@Override
	public void mergePrevious(ProductEvents previous) {
		// Inserts the earlier page at index 0 of this page's own list, so this page [c, d] merged
		// with previous [a, b] becomes [a, b, c, d]; the previous object's list is not changed.
		events.addAll(0, previous.events);
	}
}
