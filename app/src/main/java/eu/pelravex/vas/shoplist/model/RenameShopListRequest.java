/*
 * Request that renames a shop list. The inherited getPostQueryWithParams builds the body from
 * RenameShopListParams and tags it RENAME_SHOP_LIST.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class RenameShopListRequest extends Request {

	public static final Parcelable.Creator<RenameShopListRequest> CREATOR = new GenericParcelableCreator<RenameShopListRequest>(
			RenameShopListRequest.class);

	public RenameShopListRequest(RenameShopListParams params) {
		super(getPostQueryWithParams(params, PostQueries.RENAME_SHOP_LIST));
	}

	public RenameShopListRequest(Parcel parcel) {
		super(parcel);
	}
}
