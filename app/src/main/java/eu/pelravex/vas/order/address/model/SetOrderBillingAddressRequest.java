/*
 * XML request with root rq that turns billing address parameters into one post query of type
 * SET_ORDER_BILLING_ADDRESS, which submitBillingAddress sends. The Parcel constructor and CREATOR
 * rebuild it after parceling.
 */
package eu.pelravex.vas.order.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;
import eu.pelravex.vas.order.address.AddressOrderOperation;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class SetOrderBillingAddressRequest extends Request {
	public static final Parcelable.Creator<SetOrderBillingAddressRequest> CREATOR = new GenericParcelableCreator<>(SetOrderBillingAddressRequest.class);

	public SetOrderBillingAddressRequest(Parcel parcel) {
		super(parcel);
	}

	public SetOrderBillingAddressRequest(AddressOrderOperation queryParams) {
		super(getPostQueryWithParams(queryParams, PostQueries.SET_ORDER_BILLING_ADDRESS));
	}
}
