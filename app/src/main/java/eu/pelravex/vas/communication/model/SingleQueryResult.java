/*
 * Typed subclass whose getResult returns the first query result cast to R, or null when there are
 * no statuses.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;

public abstract class SingleQueryResult<R> extends SingleQueryResponse {

    public SingleQueryResult() {
    }

    public SingleQueryResult(Parcel source) {
        super(source);
    }

    public R getResult() {
        return getFirstQueryResult();
    }

}
