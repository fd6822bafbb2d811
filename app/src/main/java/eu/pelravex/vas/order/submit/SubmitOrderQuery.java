/*
 * Network query that carries one SubmitOrderRequest and can be restored from a Parcel. When run,
 * it posts that request through SubmitOrderApi.submit.
 */
package eu.pelravex.vas.order.submit;

import android.os.Parcel;

import eu.pelravex.vas.operations.BaseNetworkQuery;

public class SubmitOrderQuery extends BaseNetworkQuery<SubmitOrderResult, SubmitOrderApi, SubmitOrderRequest> {

    protected SubmitOrderQuery(Parcel in) {
        super(in);
    }

    protected SubmitOrderQuery(SubmitOrderRequest query) {
        // The API interface class is handed to the base query together with the request it will
        // send.
        super(SubmitOrderApi.class, query);
    }

    @Override
    protected SubmitOrderResult runQuery(SubmitOrderApi api, SubmitOrderRequest query) {
        return api.submit(query);
    }
}
