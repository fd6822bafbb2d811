/*
 * Request body, serialized as an XML rq element, that asks for the outer-account linking form. It
 * wraps a GetDsQueryObject holding a one-entry map from Step to the given step. That query object
 * is tied to the OuterAccountLinkingFormQueryDefinition.
 */
package eu.pelravex.vas.outeraccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class OuterAccountLinkingFormRequest extends Request {

    /**
     * Same key literal that OuterAccountLinkingParams writes for the link call.
     */
    private static final String STEP = "Step";

    public static final Parcelable.Creator<OuterAccountLinkingFormRequest> CREATOR = new GenericParcelableCreator<>(OuterAccountLinkingFormRequest.class);

    public OuterAccountLinkingFormRequest(Parcel in) {
        super(in);
    }

    public OuterAccountLinkingFormRequest(String step) {
        // The map built here holds the only parameter the form query sends.
        super(new GetDsQueryObject(new MapBuilder<String, Object>().put(STEP, step).getMap(),
                OuterAccountLinkingFormQueryDefinition.INSTANCE));
    }
}
