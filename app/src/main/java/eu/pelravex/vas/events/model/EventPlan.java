/*
 * Holds the seating-plan data for one event: ticket definitions, subsectors, a single sector with
 * its picture and neighbour ids, and the seats on offer, each tied by an annotation to a named
 * table. The plan and all four nested types are Parcelable. Each constructor that takes a Parcel
 * reads fields in exactly the order its matching writeToParcel wrote them, so the two must always
 * be changed together. Available seats compare, match and hash by grid position alone, so their
 * ids play no part in sorting, sets or maps.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.LinkedList;
import java.util.List;

public class EventPlan extends DataObject {

    /**
     * Android's Parcelable contract needs a public static CREATOR field; it is the entry point for
     * rebuilding an EventPlan from a Parcel.
     */
    public static final Parcelable.Creator<EventPlan> CREATOR = new GenericParcelableCreator<EventPlan>(EventPlan.class);

    @DataTableField(table = "TicketDefs", type = TicketDef.class)
    private List<TicketDef> ticketDefs;

    @DataTableField(table = "Subsectors", type = Subsector.class)
    private List<Subsector> subsectors;

    /**
     * Unlike the three list tables, Sector is marked FieldType.SINGLE and holds one object. It is
     * therefore parcelled with writeParcelable and readParcelable rather than the typed-list
     * calls.
     */
    @DataTableField(table = "Sector", type = Sector.class, fieldType = FieldType.SINGLE)
    private Sector sector;

    @DataTableField(table = "AvailableSeats", type = AvailableSeat.class)
    private List<AvailableSeat> availableSeats;

    public EventPlan() {
    }

    /**
     * DataObject's state comes first because writeToParcel writes it first. Fresh LinkedLists are
     * then filled in the order ticket defs, subsectors, sector, seats, the same order
     * writeToParcel uses.
     */
    public EventPlan(Parcel in) {
        super(in);
        ticketDefs = new LinkedList<TicketDef>();
        in.readTypedList(ticketDefs, TicketDef.CREATOR);
        subsectors = new LinkedList<EventPlan.Subsector>();
        in.readTypedList(subsectors, Subsector.CREATOR);
        // Sector's class loader is passed so readParcelable can resolve the class name that
        // writeParcelable stored and find Sector's CREATOR.
        sector = in.readParcelable(Sector.class.getClassLoader());
        availableSeats = new LinkedList<EventPlan.AvailableSeat>();
        in.readTypedList(availableSeats, AvailableSeat.CREATOR);
    }

    public List<TicketDef> getTicketDefs() {
        return ticketDefs;
    }

    public Sector getSector() {
        return sector;
    }

    public List<Subsector> getSubsectors() {
        return subsectors;
    }

    public List<AvailableSeat> getAvailableSeats() {
        return availableSeats;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state must stay first here, since the Parcel constructor calls super(in)
        // before reading any list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(ticketDefs);
        dest.writeTypedList(subsectors);
        // writeParcelable records the class name ahead of the fields, which lets a null sector or
        // the concrete class be restored on read.
        dest.writeParcelable(sector, flags);
        dest.writeTypedList(availableSeats);
    }

    /**
     * One ticket definition: its id, the group it belongs to, a name and a gross price kept as a
     * string.
     */
    public static class TicketDef implements Parcelable {
        public static final Parcelable.Creator<TicketDef> CREATOR = new TicketDefCreator();

        @Column(name = "ID")
        private long id;

        @Column(name = "GroupID")
        private long groupId;

        @Column(name = "Name")
        private String name;

        @Column(name = "PriceGross")
        private String priceGross;

        public TicketDef() {
        }

        /**
         * groupId is read before id, matching writeToParcel rather than the order the fields are
         * declared. Swapping the reads on one side only would silently exchange the two ids.
         */
        public TicketDef(Parcel in) {
            groupId = in.readLong();
            id = in.readLong();
            name = in.readString();
            priceGross = in.readString();
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(groupId);
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeString(priceGross);
        }
    }

    /**
     * A subsector record holding the owning sector's id and two coordinate pairs, parcelled as one
     * long followed by four ints in declaration order.
     */
    public static class Subsector implements Parcelable {
        public static final Parcelable.Creator<Subsector> CREATOR = new SubsectorCreator();

        @Column(name = "SectorID")
        private long sectorId;

        @Column(name = "PositionX1")
        private int positionX1;

        @Column(name = "PositionY1")
        private int positionY1;

        @Column(name = "PositionX2")
        private int positionX2;

        @Column(name = "PositionY2")
        private int positionY2;

        public Subsector() {
        }

        public Subsector(Parcel in) {
            sectorId = in.readLong();
            positionX1 = in.readInt();
            positionY1 = in.readInt();
            positionX2 = in.readInt();
            positionY2 = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(sectorId);
            dest.writeInt(positionX1);
            dest.writeInt(positionY1);
            dest.writeInt(positionX2);
            dest.writeInt(positionY2);
        }
    }

    /**
     * The sector's picture bytes and MIME type, a seat picture string, and nullable ids for the
     * parent, the four neighbouring sectors and a default ticket group.
     */
    public static class Sector implements Parcelable {
        public static final Parcelable.Creator<Sector> CREATOR = new SectorCreator();

        @Column(name = "PictureMime")
        private String pictureMime;

        @Column(name = "Picture")
        private byte[] picture;

        @Column(name = "PictureDataLength")
        private int pictureDataLength;

        @Column(name = "ParentSectorID")
        private Long parentSectorId;

        @Column(name = "TopSectorID")
        private Long topSectorId;

        @Column(name = "BottomSectorID")
        private Long bottomSectorId;

        @Column(name = "LeftSectorID")
        private Long leftSectorId;

        @Column(name = "RightSectorID")
        private Long rightSectorId;

        @Column(name = "DefaultTicketGroupID")
        private Long defaultTicketGroupId;

        @Column(name = "SeatPicture")
        private String seatPicture;

        public Sector() {
        }

        public Sector(Parcel in) {
            // The nullable Long ids go through readValue and writeValue, which store a type tag,
            // so a null id survives the round trip where readLong could not express it.
            parentSectorId = (Long) in.readValue(Long.class.getClassLoader());
            topSectorId = (Long) in.readValue(Long.class.getClassLoader());
            bottomSectorId = (Long) in.readValue(Long.class.getClassLoader());
            leftSectorId = (Long) in.readValue(Long.class.getClassLoader());
            rightSectorId = (Long) in.readValue(Long.class.getClassLoader());
            // createByteArray reads back what writeByteArray wrote, including a null array when
            // there was no picture.
            picture = in.createByteArray();
            pictureDataLength = in.readInt();
            pictureMime = in.readString();
            seatPicture = in.readString();
            // defaultTicketGroupId is read last even though it is declared earlier, because
            // writeToParcel writes it after the two strings.
            defaultTicketGroupId = (Long) in.readValue(Long.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(parentSectorId);
            dest.writeValue(topSectorId);
            dest.writeValue(bottomSectorId);
            dest.writeValue(leftSectorId);
            dest.writeValue(rightSectorId);
            dest.writeByteArray(picture);
            dest.writeInt(pictureDataLength);
            dest.writeString(pictureMime);
            dest.writeString(seatPicture);
            dest.writeValue(defaultTicketGroupId);
        }

    }

    /**
     * Two seats are equal, hash alike and compare as zero whenever they share positionX and
     * positionY, even if id or ticketGroupId differ. Sorting orders seats by x first, then by y.
     */
    public static class AvailableSeat implements Parcelable, Comparable {
        public static final Parcelable.Creator<AvailableSeat> CREATOR = new AvailableSeatCreator();

        @Column(name = "PositionX")
        private int positionX;

        @Column(name = "PositionY")
        private int positionY;

        @Column(name = "ID")
        private long id;

        @Column(name = "TicketGroupID")
        private Long ticketGroupId;

        public AvailableSeat() {
        }

        public AvailableSeat(Parcel in) {
            id = in.readLong();
            positionX = in.readInt();
            positionY = in.readInt();
            ticketGroupId = (Long) in.readValue(Long.class.getClassLoader());
        }

        /**
         * Uses y only when x ties. For example, (1,5) against (2,0) gives 1-2 = -1, and (3,4)
         * against (3,7) gives 4-7 = -3. Only the sign of the result carries meaning.
         */
        public int comparePosition(AvailableSeat that) {
            if (this.positionX != that.positionX) {
                return this.positionX - that.positionX;
            }
            return this.positionY - that.positionY;
        }

        @Override
        public int compareTo(Object another) {
            // Comparable is raw here, so the argument is cast, and a non-seat argument throws
            // ClassCastException.
            return comparePosition((AvailableSeat) another);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeInt(positionX);
            dest.writeInt(positionY);
            dest.writeValue(ticketGroupId);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The getClass comparison, rather than instanceof, means an instance of a subclass
            // never equals a plain AvailableSeat.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            AvailableSeat that = (AvailableSeat) o;

            if (positionX != that.positionX) {
                return false;
            }
            if (positionY != that.positionY) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so equal seats always share a hash; for example,
            // (2,3) gives 31*2+3 = 65.
            int result = positionX;
            result = 31 * result + positionY;
            return result;
        }
    }

}
