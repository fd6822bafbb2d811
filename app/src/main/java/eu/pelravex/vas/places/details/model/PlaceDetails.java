/*
 * Item details for a place, rebuilt from a Parcel with Place as its details type. Place adds one
 * flag, visible, which is reported as the open state. setDetails carries the annotation that maps
 * the "Details" table onto a single Place.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.objects.AbsItemDetails;
import eu.pelravex.vas.places.Openable;

public class PlaceDetails extends AbsItemDetails<PlaceDetails.Place> {

    public PlaceDetails(Parcel parcel) {
        super(parcel, Place.class);
    }

    public PlaceDetails() {
    }

    public static final Creator<PlaceDetails> CREATOR = new GenericParcelableCreator<PlaceDetails>(PlaceDetails.class);

    public static class Place extends AbsItemDetails.Details implements Openable {

        public static final Creator<Place> CREATOR = new GenericParcelableCreator<Place>(Place.class);

        /**
         * Sole source of isOpen; it stays false unless set by parcel reading or by code elsewhere.
         */
        private boolean visible;

        public Place(Parcel parcel) {
            super(parcel);
            // Read after the superclass fields, matching the order writeToParcel uses; the two
            // orders must stay in step.
            visible = ParcelUtils.readBoolean(parcel);
        }

        public Place() {
        }

        @Override
        public boolean isOpen() {
            // The open state is just the stored visible flag.
            return visible;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written last, so the parcel constructor must read it last.
            ParcelUtils.writeBoolean(visible, dest);
        }
    }

    /**
     * The annotation marks this setter as the target for the "Details" table with a single-field
     * mapping to Place; the override exists to carry it.
     */
    @Override
    @DataTableMethod(type = Place.class, table = "Details", fieldType = FieldType.SINGLE)
    public void setDetails(Place details) {
        super.setDetails(details);
    }
}
