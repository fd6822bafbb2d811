/*
 * Holds one page of order-history rows and carries it across Parcels. The Orders table fills the
 * orders list through the DataTableField mapping, and each Order row's columns map onto its
 * fields. When pages are loaded one after another, mergePrevious puts an earlier page's rows in
 * front, so the list reads in load order. Parcel writing stores the superclass state first and
 * then the typed order list, and the Parcel constructor reads them back in exactly that order.
 */
package eu.pelravex.vas.order.history.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.Mergeable;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.Calendar;
import java.util.List;

public class OrdersListContent extends DataObject implements Mergeable<OrdersListContent> {
    public static final Parcelable.Creator<OrdersListContent> CREATOR = new GenericParcelableCreator<OrdersListContent>(OrdersListContent.class);
    @DataTableField(type = Order.class, table = "Orders")
    private List<Order> orders;

    public OrdersListContent() {
    }

    public OrdersListContent(Parcel source) {
        super(source);
        // This read must follow super(source) because writeToParcel writes the superclass state
        // before the list, and the two orders must stay in step.
        orders = ParcelUtils.readList(source, Order.CREATOR);
    }

    public List<Order> getOrders() {
        return orders;
    }

    /**
     * Puts the orders of the previous content in front of the current orders.
     *
     * @param previous orders result from which we take orders to current collection
     */
    @Override
    public void mergePrevious(OrdersListContent previous) {
        // Example: current [C, D] and previous [A, B] become [A, B, C, D]. The previous list is
        // only read, and this list must be non-null and accept inserts.
        orders.addAll(0, previous.getOrders());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(orders);
    }

    public static class Order implements Parcelable {
        public static final Parcelable.Creator<Order> CREATOR = new GenericParcelableCreator<OrdersListContent.Order>(OrdersListContent.Order.class);
        @Column(name = "ID")
        private long id;
        @Column(name = "EmbAppID")
        private String embAppID;
        @Column(name = "Number")
        private String number;
        @Column(name = "Price")
        private String price;
        @Column(name = "LastDate")
        private Calendar date;
        @Column(name = "Status")
        private String status;
        @Column(name = "Products")
        private String products;
        @Column(name = "More")
        private int more;

        public Order() {
        }

        /**
         * Fields are read in the exact order writeToParcel writes them: id, embAppID, number,
         * price, date, status, products, more. Changing one side alone corrupts every field after
         * the change.
         */
        public Order(Parcel in) {
            this.id = in.readLong();
            this.embAppID = in.readString();
            this.number = in.readString();
            this.price = in.readString();
            this.date = (Calendar) in.readSerializable();
            this.status = in.readString();
            this.products = in.readString();
            this.more = in.readInt();
        }


        public long getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public Calendar getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getProducts() {
            return products;
        }

        public int getMore() {
            return more;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.embAppID);
            dest.writeString(this.number);
            dest.writeString(this.price);
            // The Calendar goes through Java serialization, so a null date survives the round trip
            // and is cast back on read.
            dest.writeSerializable(this.date);
            dest.writeString(this.status);
            dest.writeString(this.products);
            dest.writeInt(this.more);
        }

    }
}
