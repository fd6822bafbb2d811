/*
 * Parcelable selected product that also carries its cart entry id. It serves as a SelectableEntry
 * whose product id is the inherited id.
 */
package eu.pelravex.vas.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.product.list.selection.SelectedProduct;

public class CartSelectedEntry extends SelectedProduct implements SelectableEntry {
    /**
     * Creator built from this class, used to unparcel instances.
     */
    public static final Parcelable.Creator<CartSelectedEntry> CREATOR = new GenericParcelableCreator<>(CartSelectedEntry.class);
    private long entryId;

    /**
     * Reads the superclass fields first and the entry id last, matching writeToParcel; the two
     * orders must stay in step.
     */
    public CartSelectedEntry(Parcel in) {
        super(in);
        this.entryId = in.readLong();
    }

    public long getEntryIdValue() {
        return this.entryId;
    }

    /**
     * Equal only to an instance of exactly this class with equal inherited fields and the same
     * entry id.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            if(!super.equals(o)) {
                return false;
            } else {
                CartSelectedEntry product = (CartSelectedEntry)o;
                return this.entryId == product.entryId;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // XORs the upper and lower 32 bits of the long before narrowing. For example, entry id
        // 1L<<32 contributes 1 instead of the 0 a plain cast would give.
        result = 31 * result + (int)(this.entryId ^ this.entryId >>> 32);
        return result;
    }

    public long getProductId() {
        // The product id is the inherited id, not a separate field.
        return this.getId();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(this.entryId);
    }
}
