/*
 * A product selected for comparison that adds an optional unit id to the base product id and name,
 * and can be sent between screens in a Parcel. The parent fields are written and read first, then
 * the unit id, so writeToParcel and the Parcel constructor must keep that order.
 */
package eu.pelravex.vas.product.comparison;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.product.details.BoxedSectionIdSource;
import eu.pelravex.vas.product.list.selection.SelectedProduct;

public class ComparedProduct extends SelectedProduct implements BoxedSectionIdSource {
    public static final Parcelable.Creator<ComparedProduct> CREATOR = new GenericParcelableCreator<ComparedProduct>(
            ComparedProduct.class);

    private Long unitId;

    public ComparedProduct(long id, String name, Long unitId) {
        super(id, name);
        this.unitId = unitId;
    }

    public ComparedProduct(Parcel in) {
        super(in);
        // Reads the unit id after the parent's fields, in the same order writeToParcel writes
        // them.
        this.unitId = (Long) in.readSerializable();
    }

    @Override
    public long getSectionId() {
        // The section id is the product id itself, while getBoxedSectionId returns the unit id,
        // which can be null.
        return getId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ComparedProduct that = (ComparedProduct) o;

        // A null-safe check: two null unit ids count as equal, and a null paired with a non-null
        // id does not.
        if (unitId != null ? !unitId.equals(that.unitId) : that.unitId != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (unitId != null ? unitId.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(unitId);
    }

    @Override
    public Long getBoxedSectionId() {
        return unitId;
    }

}
