/*
 * Abstract base for rated, describable and promotable items. It fills description, average mark
 * and promoted flag from named columns and serializes them after the name and icon fields. The
 * read order in the parcel constructor has to mirror writeToParcel exactly.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.items.Describable;
import eu.pelravex.vas.items.Promotable;
import eu.pelravex.vas.items.Ratable;
import eu.pelravex.vas.model.convert.Column;

import java.math.BigDecimal;

public abstract class AbsItem extends ItemWithNameIcon implements Describable, Promotable, Ratable {

    @Column(name = "Description")
    private String description;
    @Column(name = "AvgMark")
    private BigDecimal avgMark;
    @Column(name = "Promoted")
    private boolean promoted;

    protected AbsItem() {
    }

    protected AbsItem(Parcel parcel) {
        super(parcel);
        // avgMark goes through the Serializable path, which allows it to be null.
        avgMark = (BigDecimal) parcel.readSerializable();
        description = parcel.readString();
        // Field order here (avgMark, description, promoted) must stay in step with writeToParcel.
        promoted = ParcelUtils.readBoolean(parcel);
    }

    @Override
    public boolean isPromoted() {
        return promoted;
    }

    @Override
    public String getDescriptionText() {
        return description;
    }

    @Override
    public BigDecimal getRating() {
        return avgMark;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeSerializable(avgMark);
        out.writeString(description);
        ParcelUtils.writeBoolean(promoted, out);
    }
}
