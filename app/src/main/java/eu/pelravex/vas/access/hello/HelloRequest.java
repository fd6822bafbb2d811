/*
 * XML request with root element "rq" that carries a single HELLO post query built from the
 * parameter map that putParameters supplies. create builds a new request, and the Parcel
 * constructor restores one via CREATOR.
 */
package eu.pelravex.vas.access.hello;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.operations.AppInfoParametrizedRequest;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class HelloRequest extends AppInfoParametrizedRequest {

    public static final Parcelable.Creator<HelloRequest> CREATOR = new GenericParcelableCreator<HelloRequest>(HelloRequest.class);

    public HelloRequest(Parcel source) {
        super(source);
    }

    private HelloRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    /**
     * Extra parameters are dropped, so the body holds only what create puts in.
     */
    @Override
    public void addAdditionalParam(String key, Object value) {

    }

    public static HelloRequest create() {
        return new HelloRequest(new PostQueryObject(putParameters().getMap(), PostQueries.HELLO));
    }
}
