/*
 * Form model for a filter definition that adds nothing to SimpleForm; it is the payload type that
 * FilterDefResult carries back from a FilterDef query.
 */
package eu.pelravex.vas.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.objects.SimpleForm;

/**
 * Filter definition.
 */
public class FilterDef extends SimpleForm {

    public static final Parcelable.Creator<FilterDef> CREATOR = new GenericParcelableCreator<FilterDef>(FilterDef.class);

    public FilterDef() {
    }

    public FilterDef(Parcel in) {
        super(in);
    }
}
