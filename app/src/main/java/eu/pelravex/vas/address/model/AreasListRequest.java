/*
 * XML request, root element "rq", holding one data-source query for the areas list built from
 * AreasListParams. Outside code gets instances only through create or the Parcel constructor.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.address.AreasListParams;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class AreasListRequest extends Request {

    public static final Parcelable.Creator<AreasListRequest> CREATOR = new GenericParcelableCreator<>(AreasListRequest.class);

    public AreasListRequest(Parcel source) {
        super(source);
    }

    /**
     * Private, so new requests go through create with params.
     */
    private AreasListRequest(BaseSerializableQuery ... queries) {
        super(queries);
    }

    public static AreasListRequest create(AreasListParams params) {
        return new AreasListRequest(createAreasListQuery(params));
    }

    /**
     * The inherited helper turns the params into a query object tagged with the AreasList source
     * type.
     */
    public static GetDsQueryObject createAreasListQuery(AreasListParams params) {
        return getGetDsQueryWithParams(params, VasDataSourceType.AreasList);
    }
}
