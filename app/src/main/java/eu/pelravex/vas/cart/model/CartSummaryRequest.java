/*
 * Package-private request body for reading the CartSummary data source; Simple XML writes it under
 * the root element rq, and its payload is a GetDsQueryObject naming that source.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
class CartSummaryRequest extends Request {

    public static final Parcelable.Creator<CartSummaryRequest> CREATOR = new GenericParcelableCreator<>(
            CartSummaryRequest.class);

    public CartSummaryRequest() {
        super(new GetDsQueryObject(VasDataSourceType.CartSummary));
    }

    public CartSummaryRequest(final Parcel in) {
        super(in);
    }


}
