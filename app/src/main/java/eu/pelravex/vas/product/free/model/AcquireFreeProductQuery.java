/*
 * A parcelable network query that wraps a free-product order in an AcquireFreeProductRequest. When
 * run, it posts that request through the Retrofit AcquireFreeProductService and returns the
 * server's SingleQueryResponse.
 */
package eu.pelravex.vas.product.free.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class AcquireFreeProductQuery
        extends BaseNetworkQuery<SingleQueryResponse, AcquireFreeProductService, AcquireFreeProductRequest> {

    /**
     * Parcelable needs a public static CREATOR; this generic one rebuilds AcquireFreeProductQuery
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<AcquireFreeProductQuery> CREATOR = new GenericParcelableCreator<AcquireFreeProductQuery>(
            AcquireFreeProductQuery.class);

    protected AcquireFreeProductQuery(Parcel in) {
        // Declares no fields of its own, so restoring from a Parcel is left entirely to the base
        // class.
        super(in);
    }

    public AcquireFreeProductQuery(FreeProductOrder parameters) {
        super(AcquireFreeProductService.class, new AcquireFreeProductRequest(parameters));
    }

    @Override
    protected SingleQueryResponse runQuery(AcquireFreeProductService networkService, AcquireFreeProductRequest request) {
        // A single Retrofit call; the parsed response is returned unchanged.
        return networkService.send(request);
    }
}
