/*
 * Request body for acquiring a free product. Simple XML serializes it under the root element "rq",
 * and it is parcelable so it can travel inside its query.
 */
package eu.pelravex.vas.product.free.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class AcquireFreeProductRequest extends Request {

    public static final Parcelable.Creator<AcquireFreeProductRequest> CREATOR = new GenericParcelableCreator<AcquireFreeProductRequest>(
            AcquireFreeProductRequest.class);

    /**
     * Public because CREATOR rebuilds the request from a Parcel through this constructor.
     */
    public AcquireFreeProductRequest(Parcel in) {
        super(in);
    }

    public AcquireFreeProductRequest(FreeProductOrder parameters) {
        // The order configures its parameters into the ACQUIRE_FREE_PRODUCT post query through the
        // inherited helper, and the result is handed to the superclass.
        super(getPostQueryWithParams(parameters, PostQueries.ACQUIRE_FREE_PRODUCT));
    }
}
