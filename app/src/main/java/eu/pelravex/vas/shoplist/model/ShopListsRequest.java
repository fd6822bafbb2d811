/*
 * Package-private request, root element "rq", asking the ShopLists data source for every shop list
 * without parameters. Only code in this package, such as ShopListsQuery, can build it.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

/**
 * Get all shoplists.
 * 
 */
@Root(name = "rq")
class ShopListsRequest extends Request {

	public ShopListsRequest() {
		super(new GetDsQueryObject(VasDataSourceType.ShopLists));
	}

	public static final Parcelable.Creator<ShopListsRequest> CREATOR = new GenericParcelableCreator<>(ShopListsRequest.class);

	public ShopListsRequest(Parcel in) {
		super(in);
	}
}
