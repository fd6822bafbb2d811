/*
 * List of countries taken from a "Countries" table, each Country adding a code to the id, name and
 * selectable flag of BaseArea. Storage, the prefix and parceling come from BaseAreasList; this
 * class fixes the element type and passes Country.CREATOR for reading.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableMethod;

import java.util.List;

public class CountriesList extends BaseAreasList<CountriesList.Country> {

    public static final Parcelable.Creator<CountriesList> CREATOR = new GenericParcelableCreator<>(CountriesList.class);

    public CountriesList() {}

    public CountriesList(Parcel source) {
        // Country.CREATOR makes each parceled element come back as a Country.
        super(source, Country.CREATOR);
    }

    /**
     * The override adds no logic; its annotation names the table and element type used to fill the
     * list.
     */
    @DataTableMethod(type = Country.class, table = "Countries")
    @Override
    protected void setAreas(List<Country> areas) {
        super.setAreas(areas);
    }

    public static class Country extends BaseAreasList.BaseArea {

        public static final Parcelable.Creator<Country> CREATOR = new GenericParcelableCreator<>(Country.class);

        @Column(name = "Code")
        private String code;

        public Country() {}

        public Country(Parcel source) {
            super(source);
            // Read after the base fields, matching writeToParcel.
            this.code = source.readString();
        }

        public String getCode() {
            return code;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            // Defers to BaseArea for class, id, name and selectable, then adds the code.
            if (!super.equals(o)) {
                return false;
            }
            Country country = (Country)o;
            if (code != null ? !code.equals(country.code) : country.code != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Unlike Area, builds on super.hashCode, so selectable is part of the hash too.
            int result = super.hashCode();
            result = 31 * result + (code != null ? code.hashCode() : 0);
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.code);
        }
    }

  }
