/*
 * Models the full cart as a list of CartEntry rows that a table converter fills from the "Entries"
 * table and that passes between Android components as a Parcelable. Each entry takes product name,
 * icon, description, price and unit id from columns, while its unit and status objects are
 * attached afterwards through setUnit and setStatus. Emptiness checks, the zero-quantity check and
 * removal all walk the list returned by getEntries.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.cart.EditableCartEntry;
import eu.pelravex.vas.cart.QuantityEditable;
import eu.pelravex.vas.cart.SelectableEntry;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.objects.AbsSimplifiedCart;
import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.model.objects.ProductUnits;
import eu.pelravex.vas.product.ProductDisplayable;
import eu.pelravex.vas.product.ProductStatusUnitHolder;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.quantity.QuantityUnit;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Cart extends AbsSimplifiedCart<Cart, Cart.CartEntry> {

    public static final Parcelable.Creator<Cart> CREATOR = new GenericParcelableCreator<>(
            Cart.class);

    public Cart() {
    }

    public Cart(final Parcel in) {
        super(in, CartEntry.CREATOR);
    }

    /**
     * Leaves an empty list, also in a new cart whose list was never set.
     */
    public void clear() {
        // Installs a new list rather than emptying the current one, so any other holder of the old
        // list keeps its entries.
        setEntries(new LinkedList<CartEntry>());
    }

    public boolean isEmpty() {
        // A list that was never set counts as empty, the same as a list with no entries.
        return getEntries() == null || getEntries().isEmpty();
    }

    public boolean quantityOfAllIsZero() {
        // An empty list yields true because no entry can fail the check; the first entry whose
        // quantity compares unequal to Quantity.ZERO ends the loop with false.
        for (final CartEntry entry : getEntries()) {
            if (entry.toQuantity().compareValue(Quantity.ZERO) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes only the first entry whose id matches; entries without an id are matched by an
     * entryId of 0 through getEntryIdValue.
     */
    public void removeEntry(final long entryId) {
        for (final CartEntry entry : getEntries()) {
            if (entry.getEntryIdValue() == entryId) {
                getEntries().remove(entry);
                // Leaving the loop right after the removal stops the for-each iterator from
                // advancing over a list changed behind its back, which for a LinkedList such as
                // the one clear installs would throw ConcurrentModificationException.
                break;
            }
        }
    }

    @DataTableMethod(type = CartEntry.class, table = "Entries")
    @Override
    public void setEntries(final List<CartEntry> entries) {
        super.setEntries(entries);
    }

    public static class CartEntry extends AbsSimplifiedCart.Entry implements SelectableEntry, QuantityEditable, EditableCartEntry,
            ProductStatusUnitHolder, ProductDisplayable {

        public static final Parcelable.Creator<CartEntry> CREATOR = new GenericParcelableCreator<>(CartEntry.class);

        @Column(name = "Name")
        private String name;

        @Column(name = "Icon")
        private String icon;

        @Column(name = "Description")
        private String description;

        @Column(name = "Price")
        private BigDecimal price;

        @Column(name = "UnitID")
        private long unit;

        /**
         * Not a column: it is set through setUnit or restored from a parcel, and stays null until
         * then, which toQuantity passes on as is.
         */
        private ProductUnits.Unit productUnit;

        private ProductStatuses.Status productStatus;

        public CartEntry() {
        }

        /**
         * Reads after the parent's fields in exactly the order writeToParcel writes them, so a
         * change to either side must be mirrored in the other.
         */
        public CartEntry(final Parcel in) {
            super(in);
            name = in.readString();
            icon = in.readString();
            description = in.readString();
            price = (BigDecimal) in.readSerializable();
            unit = in.readLong();
            productUnit = in.readParcelable(ProductUnits.Unit.class.getClassLoader());
            productStatus = in.readParcelable(ProductStatuses.Status.class.getClassLoader());
        }

        @Override
        public void setStatus(final ProductStatuses.Status status) {
            productStatus = status;
        }

        @Override
        public void setUnit(final ProductUnits.Unit productUnit) {
            this.productUnit = productUnit;
        }

        public void updateQuantity(final BigDecimal quantity) {
            setQuantity(quantity);
        }

        @Override
        public long getEntryIdValue() {
            // An entry without an id reads as 0.
            return getEntryId() != null ? getEntryId() : 0;
        }

        @Override
        public Quantity toQuantity() {
            // Pairs the raw quantity with the unit object, not with the numeric unit id column.
            return new Quantity(getQuantity(), productUnit);
        }

        @Override
        public Map<String, Object> getAttributes() {
            return null;
        }

        @Override
        public String getDescriptionText() {
            return description;
        }

        @Override
        public String getIdentifier() {
            // The identifier returned is the icon column.
            return icon;
        }

        public ProductUnits.Unit getProductUnit() {
            return productUnit;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public BigDecimal getOldPriceAmount() {
            return null;
        }

        @Override
        public BigDecimal getPriceValue() {
            return price;
        }

        @Override
        public Long getStatusId() {
            return null;
        }

        @Override
        public long getUnitId() {
            return unit;
        }

        @Override
        public QuantityUnit getQuantityUnit() {
            return getProductUnit();
        }

        @Override
        public Long getOptionalId() {
            return null;
        }

        @Override
        public long getId() {
            // The displayable id is the product id, not the entry id.
            return getProductId();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeString(description);
            dest.writeSerializable(price);
            dest.writeLong(unit);
            dest.writeParcelable(productUnit, flags);
            dest.writeParcelable(productStatus, flags);
        }

    }

}
