/*
 * Request that removes entries from a shop list. It builds a PostQueryObject tagged
 * REMOVE_SHOP_LIST_ENTRY, lets the AddEntriesParams write its parameters into it, and hands the
 * result to Request.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class RemoveShopListEntriesRequest extends Request{


	public static final Parcelable.Creator<RemoveShopListEntriesRequest> CREATOR = new GenericParcelableCreator<RemoveShopListEntriesRequest>(RemoveShopListEntriesRequest.class);

	public RemoveShopListEntriesRequest(AddEntriesParams params) {
		super(getPostQueryObject(params));
	}

	public RemoveShopListEntriesRequest(Parcel parcel) {
		super(parcel);
	}


	/**
	 * The helper is static because the object has to be built before super() runs, and super()
	 * must be the constructor's first statement.
	 */
	private static PostQueryObject getPostQueryObject(AddEntriesParams params) {
		PostQueryObject postQuery = new PostQueryObject(PostQueries.REMOVE_SHOP_LIST_ENTRY);
		// All parameters come from params; this class adds none of its own.
		params.configure(postQuery);
		return postQuery;
	}

}
