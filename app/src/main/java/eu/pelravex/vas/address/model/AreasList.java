/*
 * List of areas taken from an "Areas" table, where each Area adds an optional level to the id,
 * name and selectable flag. Storage, the prefix and list parceling come from BaseAreasList; this
 * class fixes the element type and gives Area.CREATOR for reading.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableMethod;

import java.util.List;

public class AreasList extends BaseAreasList<AreasList.Area> {

    public static final Parcelable.Creator<AreasList> CREATOR = new GenericParcelableCreator<>(AreasList.class);

    public AreasList() {}

    public AreasList(Parcel source) {
        // Area.CREATOR makes the base class rebuild each element as an Area.
        super(source, Area.CREATOR);
    }

    /**
     * The override adds no logic; its annotation names the table and element type used to fill the
     * list.
     */
    @DataTableMethod(type = Area.class, table = "Areas")
    @Override
    protected void setAreas(List<Area> areas) {
        super.setAreas(areas);
    }

    public static class Area extends BaseAreasList.BaseArea {

        public static final Parcelable.Creator<Area> CREATOR = new GenericParcelableCreator<>(Area.class);

        /**
         * Boxed, so a missing level stays null instead of becoming 0.
         */
        @Column(name = "Level")
        private Integer level;

        public Area() {}

        public Area(Parcel source) {
           super(source);
           // readValue mirrors writeValue, keeps null intact, and must come after the base fields.
           level = (Integer)source.readValue(Integer.class.getClassLoader());
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Area area = (Area)o;

            // BaseArea.equals covers class, id, name and selectable; only the level is compared
            // here.
            if (!super.equals(area)) {
                return false;
            }
            if (level != null ? !level.equals(area.level) : area.level != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Starts from computeHashCode rather than super.hashCode, so selectable is left out of
            // the hash; objects that are equal still hash alike.
            int result = computeHashCode();
            result = 31 * result + (level != null ? level.hashCode() : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeValue(level);
        }
    }

}
