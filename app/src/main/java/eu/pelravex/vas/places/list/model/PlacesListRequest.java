/*
 * Builds the XML request, with root element rq, for one page of places. create passes the list
 * parameters and page spec to the inherited create, along with the places content and info data
 * source types and a converter. The converter wraps the resulting queries array into a
 * PlacesListRequest, and it is the only path to the private constructor.
 */
package eu.pelravex.vas.places.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.Converter;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.items.list.ItemsListParams;
import eu.pelravex.vas.items.list.ItemsListRequest;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class PlacesListRequest extends ItemsListRequest {

    public static final Parcelable.Creator<PlacesListRequest> CREATOR = new GenericParcelableCreator<>(PlacesListRequest.class);
    /**
     * Stateless, so one shared instance serves every create call.
     */
    private static final Converter<BaseSerializableQuery[], PlacesListRequest> CREATE_ACTION = new PlacesListRequestCreator();

    public PlacesListRequest(Parcel in) {
        super(in);
    }

    private PlacesListRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    /**
     * Uses the same content and info data source pair that PlacesListResult is built with.
     */
    public static PlacesListRequest create(ItemsListParams params, PageSpec pageSpec) {
        return create(params, pageSpec, VasDataSourceType.PlacesListContent, VasDataSourceType.PlacesListInfo, CREATE_ACTION);
    }

    /**
     * Wraps the queries in a request; nested because the constructor is private.
     */
    private static class PlacesListRequestCreator implements Converter<BaseSerializableQuery[], PlacesListRequest> {
        @Override
        public PlacesListRequest convert(BaseSerializableQuery[] queries) {
            return new PlacesListRequest(queries);
        }
    }

}
