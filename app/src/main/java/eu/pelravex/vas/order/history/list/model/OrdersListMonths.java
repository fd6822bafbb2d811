/*
 * Wraps the list of months that have order history, filled from the Months table, and exposes it
 * as list data for display. Each Month carries one Calendar. Parcel writing stores the superclass
 * state and then the month list, and the Parcel constructor reads them back in that same order.
 */
package eu.pelravex.vas.order.history.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.ListDataProvider;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class OrdersListMonths extends DataObject implements ListDataProvider<OrdersListMonths.Month> {

    public static final Parcelable.Creator<OrdersListMonths> CREATOR = new GenericParcelableCreator<OrdersListMonths>(OrdersListMonths.class);
    @DataTableField(type = Month.class, table = "Months")
    private List<Month> months;

    public OrdersListMonths() {
    }

    public OrdersListMonths(Parcel source) {
        super(source);
        months = ParcelUtils.readList(source, Month.CREATOR);
    }

    /**
     * Retrieves a copy of the list of months in reversed order.
     *
     * @return list of months.
     */
    @Override
    public List<Month> getData() {
        // Copying leaves the stored list in its received order, so repeated calls give the same
        // result. For example, stored [Jan, Feb, Mar] is returned as [Mar, Feb, Jan].
        List<Month> dates = new ArrayList<Month>(months);
        Collections.reverse(dates);
        return dates;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(months);
    }

    public static class Month implements Parcelable {
        public static final Parcelable.Creator<Month> CREATOR = new GenericParcelableCreator<OrdersListMonths.Month>(OrdersListMonths.Month.class);
        @Column(name = "Date")
        private Calendar date;

        public Month() {
        }

        public Month(Parcel in) {
            // The Calendar is Month's only state and travels through Java serialization, so a null
            // date round-trips as null.
            this.date = (Calendar) in.readSerializable();
        }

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
        }
    }
}
