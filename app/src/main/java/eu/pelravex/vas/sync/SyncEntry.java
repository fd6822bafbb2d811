/*
 * Parcelable record of one sync intention: a record id, its timestamp and the operation to perform
 * on it. Synchronizer creates one entry per stored record when it builds a batch, and later reads
 * the operation back to choose which store call to make. Entries can travel between components in
 * a Parcel, and the Column annotations map each field to a named column, with the operation
 * converted by EnumConverter.
 */
package eu.pelravex.vas.sync;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.EnumConverter;

import java.util.Calendar;

public class SyncEntry implements Parcelable
{
    /**
     * Android looks up this static CREATOR field to rebuild entries from a Parcel;
     * GenericParcelableCreator builds it from the class.
     */
    public static final Parcelable.Creator<SyncEntry> CREATOR = new GenericParcelableCreator<SyncEntry>(SyncEntry.class);
    
    @Column(name="ID")
    private long id;
    @Column(name="Timestamp")
    private Calendar timestamp;
    @Column(name="Operation", converter=EnumConverter.class)
    private SyncOperation operation;
    
    /**
     * Leaves id at 0 and timestamp and operation null; equals and hashCode both accept those
     * nulls.
     */
    public SyncEntry()
    {
        
    }
    
    public SyncEntry(long id, Calendar timestamp, SyncOperation operation)
    {
        this.id = id;
        this.timestamp = timestamp;
        this.operation = operation;
    }
    
    /**
     * Reads the fields in the order writeToParcel writes them: id, then timestamp, then operation.
     * Changing one order without the other corrupts every field read after that point.
     */
    public SyncEntry(Parcel source)
    {
        this.id = source.readLong();
        this.timestamp = (Calendar) ParcelUtils.readObject(source);
        this.operation = ParcelUtils.readEnum(SyncOperation.class, source);
    }
    
    public long getId()
    {
        return id;
    }

    public Calendar getTimestamp()
    {
        return timestamp;
    }

    public SyncOperation getOperation()
    {
        return operation;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Two entries are equal when class, id, operation and timestamp all match, and a null
     * timestamp or operation equals only null. Timestamps are compared with Calendar.equals, which
     * also compares time zone and calendar settings, so the same instant in another zone is not
     * equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SyncEntry syncEntry = (SyncEntry) o;

        if (id != syncEntry.id)
            return false;
        if (operation != null ? !operation.equals(syncEntry.operation) : syncEntry.operation != null)
            return false;
        if (operation != syncEntry.operation)
            return false;
        if (timestamp != null ? !timestamp.equals(syncEntry.timestamp) : syncEntry.timestamp != null)
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half; for example,
        // id 0x100000001 gives 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (operation != null ? operation.hashCode() : 0);
        result = 31 * result + (operation != null ? operation.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.id);
        ParcelUtils.writeObject(this.timestamp, dest);
        ParcelUtils.writeEnum(this.operation, dest);
    }
}
