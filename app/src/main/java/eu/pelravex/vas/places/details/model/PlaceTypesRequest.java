/*
 * Fixed XML request, with root element "rq", that asks the PlaceTypes data source for its data,
 * with no parameters and no place id.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@SuppressWarnings("serial")
@Root(name = "rq")
public class PlaceTypesRequest extends Request {

    public PlaceTypesRequest() {
        // Contains one query object that names only the data source type.
        super(new GetDsQueryObject(VasDataSourceType.PlaceTypes));
    }

    public PlaceTypesRequest(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<PlaceTypesRequest> CREATOR = new GenericParcelableCreator<PlaceTypesRequest>(PlaceTypesRequest.class);
}
