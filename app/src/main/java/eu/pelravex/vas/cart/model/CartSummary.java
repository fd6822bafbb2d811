/*
 * Holds the cart totals that the CartSummary data source returns as a single row of the "Summary"
 * table, and carries them across components as a Parcelable. The inner Summary keeps prices as
 * plain BigDecimal values and turns them into Money only when a caller supplies the currency. Both
 * classes write and read their parcel fields in a fixed order that the constructors must match.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.objects.DataObject;

import java.math.BigDecimal;

public class CartSummary extends DataObject {

    public static final Parcelable.Creator<CartSummary> CREATOR = new GenericParcelableCreator<>(CartSummary.class);

    /**
     * FieldType.SINGLE binds one Summary object rather than a list, taken from the table named
     * Summary.
     */
    @DataTableField(type = Summary.class, fieldType = FieldType.SINGLE, table = "Summary")
    private Summary summary;

    public CartSummary() {
    }

    /**
     * The summary is read after the parent's fields, matching the order in writeToParcel.
     */
    public CartSummary(final Parcel in) {
        super(in);
        summary = in.readParcelable(Summary.class.getClassLoader());
    }

    public Summary getSummary() {
        return summary;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(summary, flags);
    }

    public static class Summary implements Parcelable {

        public static final Parcelable.Creator<Summary> CREATOR = new GenericParcelableCreator<>(Summary.class);

        @Column(name = "ItemsCount")
        private long itemsCount;

        @Column(name = "PriceNet")
        private BigDecimal netPrice;

        @Column(name = "PriceGross")
        private BigDecimal grossPrice;

        @Column(name = "OrderEnabled")
        private boolean orderEnabled;

        @Column(name = "WarningMessage")
        private String warningMessage;

        @Column(name = "DeliveryFrom")
        private BigDecimal deliveryFromPrice;

        public Summary() {
        }

        /**
         * The order here (count, net, gross, order flag, warning, delivery threshold) must stay
         * identical to writeToParcel.
         */
        public Summary(final Parcel in) {
            itemsCount = in.readLong();
            netPrice = (BigDecimal) in.readSerializable();
            grossPrice = (BigDecimal) in.readSerializable();
            orderEnabled = ParcelUtils.readBoolean(in);
            warningMessage = in.readString();
            deliveryFromPrice = (BigDecimal) in.readSerializable();
        }

        private Money toMoney(final Money.Currency currency, final BigDecimal bigDecimal) {
            // An absent amount gives null rather than zero money; for example grossPrice 12.50
            // with currency c yields DecimalMoney.of(12.50, c), and a null grossPrice yields null.
            return bigDecimal != null ? DecimalMoney.of(bigDecimal, currency) : null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public long getItemsCount() {
            return itemsCount;
        }

        public Money getNetPrice(final Money.Currency currency) {
            // Applies the same null rule as toMoney, written inline.
            return netPrice != null ? DecimalMoney.of(netPrice, currency) : null;
        }

        public Money getGrossPrice(final Money.Currency currency) {
            return toMoney(currency, grossPrice);
        }

        public boolean isOrderEnabled() {
            return orderEnabled;
        }

        public Money getDeliveryFromPrice(final Money.Currency currency) {
            return toMoney(currency, deliveryFromPrice);
        }

        public String getWarningMessage() {
            return warningMessage;
        }


        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeLong(itemsCount);
            dest.writeSerializable(netPrice);
            dest.writeSerializable(grossPrice);
            // The flag goes through the ParcelUtils helpers and is read back with the matching
            // readBoolean in the constructor.
            ParcelUtils.writeBoolean(orderEnabled, dest);
            dest.writeString(warningMessage);
            dest.writeSerializable(deliveryFromPrice);
        }

    }

}
