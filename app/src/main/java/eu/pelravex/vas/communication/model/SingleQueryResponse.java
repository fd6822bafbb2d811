/*
 * A Response that serves a single query: callers read the value or result of the first status
 * entry. An empty status list gives a status of 1 or a null result instead of an exception.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

import java.util.List;

public class SingleQueryResponse extends Response {

    public static final Parcelable.Creator<SingleQueryResponse> CREATOR = new GenericParcelableCreator<SingleQueryResponse>(SingleQueryResponse.class);

    public SingleQueryResponse() {
    }

    public SingleQueryResponse(Parcel source) {
        super(source);
    }

    public int getFirstStatusValue() {
        // Returns 1, not a server value, when the status list is empty.
        return CollectionUtils.isEmpty(getQueryStatusList()) ? 1 : getQueryStatusList().get(0).getStatusValue();
    }

    public <T> T getFirstQueryResult() {
        List<QueryStatus> queryStatuses = getQueryStatusList();
        return CollectionUtils.isEmpty(queryStatuses) ? null : (T) queryStatuses.get(0).getQueryResult();
    }
}
