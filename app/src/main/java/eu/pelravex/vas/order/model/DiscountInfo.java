/*
 * A discounted price with its description, mapped from the DiscountedPrice and Description columns
 * and parcelable on its own.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;

import java.math.BigDecimal;

public class DiscountInfo implements Parcelable {
    public static final Parcelable.Creator<DiscountInfo> CREATOR = new GenericParcelableCreator<DiscountInfo>(DiscountInfo.class);
    @Column(name = "DiscountedPrice")
    private BigDecimal discountedPrice;
    @Column(name = "Description")
    private String description;

    public DiscountInfo() {
    }

    public DiscountInfo(Parcel source) {
        // The description is read before the price, the reverse of the field declarations, which
        // matches writeToParcel; the two sides must stay in step. The BigDecimal goes through Java
        // serialization, so a null price round-trips as null.
        description = source.readString();
        discountedPrice = (BigDecimal) source.readSerializable();
    }

    public BigDecimal getDiscountedPrice() {
        return discountedPrice;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeSerializable(discountedPrice);
    }
}
