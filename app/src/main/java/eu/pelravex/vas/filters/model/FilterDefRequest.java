/*
 * XML request, serialised under the root element rq, that asks the data source of type FilterDef
 * for the record with a given id.
 */
package eu.pelravex.vas.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class FilterDefRequest extends Request {

    /**
     * Key of the single query parameter, so id 42 yields the parameter map {ID=42}.
     */
    private static final String ID = "ID";

    public static final Parcelable.Creator<FilterDefRequest> CREATOR = new GenericParcelableCreator<FilterDefRequest>(FilterDefRequest.class);

    public FilterDefRequest(Parcel in) {
        super(in);
    }

    public FilterDefRequest(long id) {
        super(new GetDsQueryObject(new MapBuilder().put(ID, id).getMap(), VasDataSourceType.FilterDef));
    }
}
