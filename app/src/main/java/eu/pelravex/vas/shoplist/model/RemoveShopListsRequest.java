/*
 * Request that deletes whole shop lists. The collection of list ids is put under "ShopListsIds"
 * and the body is tagged REMOVE_SHOP_LISTS.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import java.util.Collection;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class RemoveShopListsRequest extends Request {

	private static final String ID = "ShopListsIds";
	public static final Parcelable.Creator<RemoveShopListsRequest> CREATOR = new GenericParcelableCreator<RemoveShopListsRequest>(
			RemoveShopListsRequest.class);


	public RemoveShopListsRequest(Parcel parcel) {
		super(parcel);
	}

	public RemoveShopListsRequest(Collection<Long> shopListIds) {
		// Example: ids [4, 9] produce the parameters {ShopListsIds=[4, 9]}.
		super(new PostQueryObject(new MapBuilder().put(ID, shopListIds).getMap(), PostQueries.REMOVE_SHOP_LISTS));
	}
}
