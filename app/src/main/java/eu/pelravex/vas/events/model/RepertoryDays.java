/*
 * Holds the days on which repertory events are offered, each day a Calendar date plus a flag
 * marking today. The list is exposed both through getDays and through ListDataProvider.getData. It
 * is parcelled after the DataObject state and read back in the same order.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.ListDataProvider;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.Calendar;
import java.util.List;

/**
 * Represents the days on which repertory events are available
 */
public class RepertoryDays extends DataObject implements ListDataProvider<RepertoryDays.Day> {
    public static final Parcelable.Creator<RepertoryDays> CREATOR = new GenericParcelableCreator<RepertoryDays>(RepertoryDays.class);
    private static final String DAY = "Days";
    @DataTableField(table = DAY, type = Day.class)
    private List<Day> days;

    public RepertoryDays() {
        super();
    }

    /**
     * Superclass fields are read first to match writeToParcel; the day list is then rebuilt with
     * ParcelUtils.readList and Day's CREATOR.
     */
    public RepertoryDays(Parcel in) {
        super(in);
        days = ParcelUtils.<Day> readList(in, Day.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(days);
    }

    public List<Day> getDays() {
        return days;
    }

    /**
     * Returns the very list that getDays returns, so a change made through either one is seen by
     * both.
     */
    @Override
    public List<Day> getData() {
        return getDays();
    }

    public static class Day implements Parcelable {
        public static final Parcelable.Creator<Day> CREATOR = new GenericParcelableCreator<Day>(Day.class);

        @Column(name = "Date")
        private Calendar date;

        @Column(name = "Today")
        private boolean today;

        public Day() {
        }

        /**
         * The date travels as a Serializable Calendar followed by the today flag, and this order
         * must match writeToParcel.
         */
        public Day(Parcel in) {
            date = (Calendar) in.readSerializable();
            today = ParcelUtils.readBoolean(in);
        }

        public Calendar getDate() {
            return date;
        }

        public boolean isToday() {
            return today;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(date);
            ParcelUtils.writeBoolean(today, dest);
        }
    }
}
