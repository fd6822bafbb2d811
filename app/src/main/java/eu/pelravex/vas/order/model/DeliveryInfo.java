/*
 * Holds the delivery chosen for an order and its discount, which annotation-driven conversion
 * fills from tables, and carries both across Android Parcels. DeliveryInfo writes its DataObject
 * state, then Delivery, then DiscountInfo, each as a nested Parcelable; Delivery nests a
 * DeliveryTime the same way. Every class here has a Parcel constructor that must read fields in
 * exactly the order its writeToParcel writes them, or every later field is misread.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.deliverytime.model.DeliveryTime;
import eu.pelravex.vas.model.MapObjectConverter;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.objects.DataObject;

import java.math.BigDecimal;

/**
 * The delivery chosen for an order, plus its discount details. Both are read from single-row
 * tables.
 */
public class DeliveryInfo extends DataObject {
    public static final Parcelable.Creator<DeliveryInfo> CREATOR = new GenericParcelableCreator<DeliveryInfo>(DeliveryInfo.class);
    /**
     * FieldType.SINGLE makes this one object rather than a list, although it is filled from a
     * table.
     */
    @DataTableField(type = DiscountInfo.class, table = "DiscountInfo", fieldType = FieldType.SINGLE)
    private DiscountInfo discountInfo;
    @DataTableField(type = Delivery.class, table = "Delivery", fieldType = FieldType.SINGLE)
    private Delivery delivery;

    public DeliveryInfo() {
    }

    public DeliveryInfo(Parcel source) {
        super(source);
        // Delivery is read before discountInfo, the reverse of the field declarations. This must
        // match writeToParcel. Either may be null, since writeParcelable writes a null marker.
        delivery = source.readParcelable(Delivery.class.getClassLoader());
        discountInfo = source.readParcelable(DiscountInfo.class.getClassLoader());
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public DiscountInfo getDiscountInfo() {
        return discountInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Goes first because the Parcel constructor calls super(source) before reading delivery
        // and discountInfo.
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name ahead of the fields, which is why the reading side
        // passes Delivery's class loader to readParcelable.
        dest.writeParcelable(delivery, flags);
        dest.writeParcelable(discountInfo, flags);
    }

    public static class Delivery implements Parcelable {
        public static final Parcelable.Creator<Delivery> CREATOR = new GenericParcelableCreator<Delivery>(Delivery.class);
        @Column(name = "Price")
        private BigDecimal price;
        @Column(name = "MethodCode")
        private String methodCode;
        @Column(name = "MethodName")
        private String methodName;
        /**
         * Converted with MapObjectConverter rather than read as a plain column.
         */
        @Column(name = "DeliveryTime", converter = MapObjectConverter.class)
        private DeliveryTime deliveryTimes;

        public Delivery() {
        }

        /**
         * Order must match writeToParcel: methodCode, methodName, price, deliveryTimes. This
         * differs from the field declaration order.
         */
        public Delivery(Parcel in) {
            this.methodCode = in.readString();
            this.methodName = in.readString();
            // A null price round-trips as null, since writeSerializable and readSerializable carry
            // null as well.
            this.price = (BigDecimal) in.readSerializable();
            // Read last, after price, because writeToParcel writes deliveryTimes last. A null
            // deliveryTimes comes back as null.
            this.deliveryTimes = in.readParcelable(DeliveryTime.class.getClassLoader());
        }

        public DeliveryTime getDeliveryTimes() {
            return deliveryTimes;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public String getMethodCode() {
            return methodCode;
        }

        public String getMethodName() {
            return methodName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both strings go first, so reading price out of order would treat string data as a
            // serialized object.
            dest.writeString(this.methodCode);
            dest.writeString(this.methodName);
            dest.writeSerializable(this.price);
            dest.writeParcelable(deliveryTimes, flags);
        }
    }
}
