/*
 * Holds repertory entries and their events, which are loaded as two flat tables and then linked.
 * init indexes entries by id, attaches each event to the entry whose id equals the event's key,
 * and copies that entry's title onto the event. Entry and Event both expose this joining key
 * through EntryKeyed. Because each entry also parcels its own events, after a round trip the
 * events held in entries and those in the top-level list are separate objects.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.PostFill;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.model.objects.ItemNameIconRequiredId;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Represents repertory events, grouped by {@link RepertoryEvents.Entry}.
 */
public class RepertoryEvents extends DataObject {
    public static final Parcelable.Creator<RepertoryEvents> CREATOR = new GenericParcelableCreator<RepertoryEvents>(RepertoryEvents.class);

    private static final String ENTRIES = "Entries";
    private static final String EVENTS = "Events";

    @DataTableField(table = ENTRIES, type = Entry.class)
    private List<Entry> entries;

    @DataTableField(table = EVENTS, type = Event.class)
    private List<Event> events;

    public RepertoryEvents() {
        super();
    }

    /**
     * Entries and then events are read back, matching writeToParcel.
     */
    public RepertoryEvents(Parcel in) {
        super(in);
        entries = new LinkedList<Entry>();
        in.readTypedList(entries, Entry.CREATOR);
        events = new LinkedList<Event>();
        in.readTypedList(events, Event.CREATOR);
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public List<Event> getEvents() {
        return events;
    }

    /**
     * Relies on both lists already being filled and on every event's EntryID matching a loaded
     * entry, since the lookup result is used unchecked. For example, entries 7 and 9 with events
     * keyed 7, 7 and 9 leave entry 7 holding two events and entry 9 holding one. The entry lists
     * are not cleared first, so running init twice adds every event again.
     */
    @PostFill
    void init() {
        // A map from id to entry makes each event's lookup constant-time instead of a scan over
        // all entries.
        Map<Long, Entry> idToEntry = new HashMap<Long, Entry>();
        for (Entry entry : entries) {
            idToEntry.put(entry.getId(), entry);
        }

        for (Event event : events) {
            Entry idContainer = idToEntry.get(event.getKey());
            // entryTitle has no column, so this assignment is the only source for it apart from a
            // Parcel.
            event.entryTitle = idContainer.title;
            idContainer.events.add(event);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(entries);
        dest.writeTypedList(events);
    }

    /**
     * An entry whose getId, inherited from ItemNameIconRequiredId, is the key that events point
     * at; it adds a title and the events that init links to it.
     */
    public static class Entry extends ItemNameIconRequiredId implements EntryKeyed {
        public static final Parcelable.Creator<Entry> CREATOR = new GenericParcelableCreator<Entry>(Entry.class);

        @Column(name = "Title")
        private String title;

        /**
         * Starts empty rather than null so that init can add to it directly. This field has no
         * column and is filled only by init or from a Parcel.
         */
        private List<Event> events = new LinkedList<Event>();

        public Entry() {
        }

        /**
         * Reads the superclass state, then the title, then the events, mirroring writeToParcel.
         */
        public Entry(Parcel in) {
            super(in);
            title = in.readString();
            events = ParcelUtils.<Event> readList(in, Event.CREATOR);
        }

        public String getTitle() {
            return title;
        }

        public List<Event> getEntryEvents() {
            return events;
        }

        @Override
        public long getKey() {
            return getId();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(title);
            dest.writeTypedList(events);
        }
    }
    
	/**
	 * One scheduled event, linked to its entry through entryId, which getKey returns.
	 */
	public static class Event implements Parcelable, EntryKeyed {
        public static final Parcelable.Creator<Event> CREATOR = new GenericParcelableCreator<Event>(Event.class);
        
        @Column(name= "EntryID")
        private long entryId;
        
        @Column(name = "EventID")
        private long eventId;
        
        @Column(name = "FreeSeats")
        private boolean freeSeats;
        
        @Column(name = "Passed")
		private boolean passed;

        @Column(name = "RegionName")
        private String regionName;

        @Column(name = "SectorName")
        private String sectorName;

        @Column(name = "StartTime")
        private Calendar startTime;
        
        /**
         * Has no column: init copies it from the owning entry's title, and it is written to the
         * parcel last.
         */
        private String entryTitle;

        public Event() {
        }

        /**
         * The two booleans go through ParcelUtils, and startTime travels as a Serializable
         * Calendar; the field order must match writeToParcel.
         */
        public Event(Parcel in) {
            entryId = in.readLong();
            eventId = in.readLong();
            freeSeats = ParcelUtils.readBoolean(in);
            passed = ParcelUtils.readBoolean(in);
            regionName = in.readString();
            sectorName = in.readString();
            startTime = (Calendar) in.readSerializable();
            entryTitle = in.readString();
        }

        public long getEventId() {
            return eventId;
        }

        public Calendar getStartTime() {
            return startTime;
        }

        public boolean isFreeSeats() {
			return freeSeats;
		}
        
        @Override
        public long getKey() {
            return entryId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isPassed() {
			return passed;
		}
        
        public String getEntryTitle() {
			return entryTitle;
		}

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(entryId);
            dest.writeLong(eventId);
            ParcelUtils.writeBoolean(freeSeats, dest);
            ParcelUtils.writeBoolean(passed, dest);
            dest.writeString(regionName);
            dest.writeString(sectorName);
            dest.writeSerializable(startTime);
            dest.writeString(entryTitle);
        }
    }

    /**
     * Exposes the id that joins the two tables: Entry returns its own id and Event returns its
     * entryId.
     */
    public interface EntryKeyed {
        long getKey();
    }
}
