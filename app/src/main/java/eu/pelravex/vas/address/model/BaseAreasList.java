/*
 * Generic holder for a list of areas and the prefix they were fetched for; ParamSink lets the
 * prefix be set through setParam. The parcel layout is the DataObject data, the typed list, then
 * the prefix. Subclasses give the concrete element type and its creator. BaseArea adds a
 * selectable flag to the id and name from ItemWithIdName, and includes the flag in equals and
 * hashCode.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.model.objects.ItemWithIdName;
import eu.pelravex.vas.model.objects.ParamSink;

import java.util.List;

public class BaseAreasList<A extends BaseAreasList.BaseArea> extends DataObject implements ParamSink<String> {
    /**
     * Null until setAreas runs or a parcel is read.
     */
    private List<A> areas;

    private String prefix;

    public BaseAreasList() {}

    /**
     * The caller supplies the element creator because the generic type A cannot be known at
     * runtime; reads follow writeToParcel's order.
     */
    public BaseAreasList(Parcel parcel, Parcelable.Creator<A> areaCreator) {
        super(parcel);
        areas = ParcelUtils.readList(parcel, areaCreator);
        prefix = parcel.readString();
    }

    public List<A> getAreas() {
        return areas;
    }

    public String getPrefix() {
        return prefix;
    }

    protected void setAreas(List<A> areas) {
        this.areas = areas;
    }

    @Override
    public void setParam(String param) {
        // The prefix arrives only through this sink; no other method sets it.
        this.prefix = param;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList does not record element classes, so reading needs the matching creator
        // passed to the Parcel constructor.
        dest.writeTypedList(areas);
        dest.writeString(prefix);
    }

    public static class BaseArea extends ItemWithIdName {

        public static final Parcelable.Creator<BaseArea> CREATOR = new GenericParcelableCreator<>(BaseArea.class);

        @Column(name = "Selectable")
        private boolean selectable;

        public BaseArea() {}

        public BaseArea(Parcel source) {
            super(source);
            selectable = ParcelUtils.readBoolean(source);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            BaseArea baseArea = (BaseArea)o;
            // Compares id and name through the inherited helper.
            if (!isIdAndNameEqual(baseArea)) {
                return false;
            }

            if (selectable != baseArea.selectable) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = computeHashCode();
            result = 31 * result + (selectable ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // Only the name, so any code that renders items by toString shows just that.
            return getName();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written after the inherited fields, matching the read in the Parcel constructor.
            ParcelUtils.writeBoolean(selectable, dest);
        }
    }
}
