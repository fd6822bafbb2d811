/*
 * Builds the "rq" XML request for a new order. It holds a single post object tagged
 * PLACE_NEW_ORDER, whose map holds the whole docket under "Products".
 */
package eu.pelravex.vas.order.placer.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;
import eu.pelravex.vas.order.model.PlaceNewOrderDocket;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class PlaceNewOrderRequest extends Request {
    public static final Parcelable.Creator<PlaceNewOrderRequest> CREATOR = new GenericParcelableCreator<PlaceNewOrderRequest>(PlaceNewOrderRequest.class);
    private static final String PRODUCTS = "Products";

    public PlaceNewOrderRequest(Parcel source) {
        super(source);
    }

    public PlaceNewOrderRequest(PlaceNewOrderDocket docket) {
        // The docket itself is the map value, so how its products get written depends on the
        // docket's own serialisation.
        super(new PostQueryObject(new MapBuilder().put(PRODUCTS, docket).getMap(), PostQueries.PLACE_NEW_ORDER));
    }
}
