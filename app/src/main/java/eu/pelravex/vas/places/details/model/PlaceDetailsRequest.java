/*
 * Builds the XML request, with root element "rq", for a place's details. It holds one PlaceDetails
 * data-source query with no parameters, and the place id is added afterwards by
 * PlaceParameterInjector.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.places.PlaceParameterInjector;

import org.simpleframework.xml.Root;

@SuppressWarnings("serial")
@Root(name = "rq")
public class PlaceDetailsRequest extends Request {

    /**
     * Private, so code outside this class builds new requests only through create.
     */
    private PlaceDetailsRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public PlaceDetailsRequest(Parcel parcel) {
        super(parcel);
    }

    public static PlaceDetailsRequest create(long placeId) {
        // The query object is built without a parameter map, unlike the description request, which
        // sends a SectionID.
        PlaceDetailsRequest request = new PlaceDetailsRequest(new GetDsQueryObject(VasDataSourceType.PlaceDetails));
        // The place id is the only place-specific input to this request.
        PlaceParameterInjector.putPlaceId(request, placeId);
        return request;
    }

    public static final Creator<PlaceDetailsRequest> CREATOR = new GenericParcelableCreator<PlaceDetailsRequest>(PlaceDetailsRequest.class);
}
