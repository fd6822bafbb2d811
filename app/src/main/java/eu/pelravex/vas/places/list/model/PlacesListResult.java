/*
 * The result of a places request, built for the places content and info data source types.
 * getListInfo is routed through getPlacesListInfo so callers can get the info typed as
 * PlacesListInfo.
 */
package eu.pelravex.vas.places.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.items.list.ItemsListResult;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.model.objects.AbsListInfo;

public class PlacesListResult extends ItemsListResult<PlacesListResult, PlacesListContent> {
    public static final Parcelable.Creator<PlacesListResult> CREATOR = new GenericParcelableCreator<>(PlacesListResult.class);

    public PlacesListResult() {
        super(VasDataSourceType.PlacesListContent, VasDataSourceType.PlacesListInfo);
    }

    /**
     * Uses the same data source pair as the no-argument constructor, so a parceled result reads
     * back the same way.
     */
    public PlacesListResult(Parcel in) {
        super(in, VasDataSourceType.PlacesListContent, VasDataSourceType.PlacesListInfo);
    }

    @Override
    public AbsListInfo getListInfo() {
        return getPlacesListInfo();
    }

    public PlacesListInfo getPlacesListInfo() {
        // A ClassCastException results if the parent holds any other info type.
        return (PlacesListInfo) super.getListInfo();
    }
}
