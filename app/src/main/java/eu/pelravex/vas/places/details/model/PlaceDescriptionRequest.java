/*
 * Builds the XML request, with root element "rq", for a place description. It asks the
 * PlaceDescription data source for one section, passed as a SectionID parameter, and then adds the
 * place id through PlaceParameterInjector.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.sections.PlaceDetailsKey;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.places.PlaceParameterInjector;

import org.simpleframework.xml.Root;

@SuppressWarnings("serial")
@Root(name = "rq")
public class PlaceDescriptionRequest extends Request {

    /**
     * Parameter name under which the section id is sent in the data-source query.
     */
    private static final String SECTION_ID = "SectionID";

    /**
     * Private, so code outside this class builds new requests through create and the parcel
     * constructor.
     */
    private PlaceDescriptionRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public PlaceDescriptionRequest(Parcel parcel) {
        super(parcel);
    }

    public static PlaceDescriptionRequest create(PlaceDetailsKey placeDetailsKey) {
        // A single query object is built: its parameter map holds only SectionID, and it targets
        // the PlaceDescription data source.
        PlaceDescriptionRequest request = new PlaceDescriptionRequest(new GetDsQueryObject(new MapBuilder().put(SECTION_ID,
                placeDetailsKey.getSectionId()).getMap(),
                VasDataSourceType.PlaceDescription));
        // The place id is added after construction, so it is not part of the SectionID map built
        // above.
        PlaceParameterInjector.putPlaceId(request, placeDetailsKey.getPlaceId());
        return request;
    }

    public static final Creator<PlaceDescriptionRequest> CREATOR = new GenericParcelableCreator<PlaceDescriptionRequest>(PlaceDescriptionRequest.class);
}
