/*
 * Cart line change with a nullable variant id, a BigDecimal quantity and a params map, each marked
 * with a Column name for conversion. Equality and hashing cover all three fields, and either side
 * may be null. Parcelling writes the variant, the quantity and then the params, and the Parcel
 * constructor reads them back in that same order.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Package-private base type. The quantity is the only field that can change after construction.
 */
class UpdateEntry implements Parcelable {
    @Column(name = "VariantID")
    private Long variantId;
    @Column(name = "Quantity")
    private BigDecimal quantity;
    @Column(name = "Params")
    private Map<String, Object> params;

    UpdateEntry() {
    }

    UpdateEntry(Long variantId, BigDecimal quantity, Map<String, Object> params) {
        this.variantId = variantId;
        this.quantity = quantity;
        this.params = params;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            UpdateEntry that = (UpdateEntry)o;
            // Params are compared first, then quantity, then variant id. Two nulls count as equal
            // and a null never equals a non-null. BigDecimal.equals also compares scale, so 1.0
            // and 1.00 differ.
            if(this.params != null?!this.params.equals(that.params):that.params != null) {
                return false;
            } else {
                if(this.quantity != null) {
                    if(!this.quantity.equals(that.quantity)) {
                        return false;
                    }
                } else if(that.quantity != null) {
                    return false;
                }

                return this.variantId != null?this.variantId.equals(that.variantId):that.variantId == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0. Each fold multiplies by 31 before adding, so the result
        // depends on field order.
        int result = this.variantId != null?this.variantId.hashCode():0;
        result = 31 * result + (this.quantity != null?this.quantity.hashCode():0);
        result = 31 * result + (this.params != null?this.params.hashCode():0);
        return result;
    }

    UpdateEntry(Parcel source) {
        // readValue can return null, which matches writeValue on a null variant id.
        this.variantId = (Long)source.readValue(Long.class.getClassLoader());
        this.quantity = (BigDecimal)source.readSerializable();
        this.params = ParcelUtils.readBundleMap(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.variantId);
        // BigDecimal is written through Java serialization, and readSerializable in the
        // constructor must read it at this same position.
        dest.writeSerializable(this.quantity);
        ParcelUtils.writeBundleMap(this.params, dest);
    }
}
