/*
 * A parcelable network query that sends one HelloRequest through HelloService. The no-arg
 * constructor builds a fresh request, and the Parcel constructor, used by CREATOR, restores one.
 */
package eu.pelravex.vas.access.hello;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class HelloQuery extends BaseNetworkQuery<HelloResult, HelloService, HelloRequest> {

    public static final Parcelable.Creator<HelloQuery> CREATOR = new GenericParcelableCreator<HelloQuery>(HelloQuery.class);

    public HelloQuery() {
        super(HelloService.class, HelloRequest.create());
    }

    public HelloQuery(Parcel source) {
        super(source);
    }

    @Override
    protected HelloResult runQuery(HelloService service, HelloRequest request) {
        // The service call returns the parsed result directly.
        return service.sendHello(request);
    }

}
