/*
 * A parcelable pair of product id and type id used as a value. Equality and hash code cover both
 * ids, the product id serves as the section id, and the type id serves as the boxed section id.
 */
package eu.pelravex.vas.product;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.product.details.BoxedSectionIdSource;

public class ProductWithTypeRepresentation implements Parcelable, BoxedSectionIdSource {

    public static final Parcelable.Creator<ProductWithTypeRepresentation> CREATOR = new GenericParcelableCreator<>(ProductWithTypeRepresentation.class);
    private long productId;
    private long typeId;

    public ProductWithTypeRepresentation(long productId, long typeId) {
        this.productId = productId;
        this.typeId = typeId;
    }

    /**
     * Reads the product id, then the type id, the same order writeToParcel writes them in.
     */
    protected ProductWithTypeRepresentation(Parcel in) {
        productId = in.readLong();
        typeId = in.readLong();
    }

    @Override
    public long getSectionId() {
        return productId;
    }

    public long getTypeId() {
        return typeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so subclasses never equal this type.
        if (o == null || getClass() != o.getClass()) return false;

        ProductWithTypeRepresentation that = (ProductWithTypeRepresentation) o;

        if (productId != that.productId) return false;
        if (typeId != that.typeId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit id to 32 bits by XOR of its high and low halves, then combines them;
        // for example productId 1 and typeId 2 give 31 * 1 + 2 = 33.
        int result = (int) (productId ^ (productId >>> 32));
        result = 31 * result + (int) (typeId ^ (typeId >>> 32));
        return result;
    }

    @Override
    public Long getBoxedSectionId() {
        // Autoboxed from a primitive, so it is never null.
        return typeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productId);
        dest.writeLong(typeId);
    }

}
