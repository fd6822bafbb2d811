/*
 * Request body that carries an UpdateCartDocket to the server for the UPDATE_CART post query,
 * serialized by Simple XML under the root element rq.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class UpdateCartRequest extends Request {

    private static final String DOCKET = "Docket";
    public static final Parcelable.Creator<UpdateCartRequest> CREATOR = new GenericParcelableCreator<>(
            UpdateCartRequest.class);

    public UpdateCartRequest(final Parcel in) {
        super(in);
    }

    public UpdateCartRequest(final UpdateCartDocket updateCartDocket) {
        // The docket travels as the single entry of a parameter map under the key "Docket",
        // alongside the post query name.
        super(new PostQueryObject(new MapBuilder().put(DOCKET, updateCartDocket).getMap(), PostQueries.UPDATE_CART));
    }

}
