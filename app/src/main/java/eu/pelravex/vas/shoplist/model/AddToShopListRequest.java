/*
 * Request body that adds products to an existing shop list. It puts the list id under
 * "ShopListID", and the base class adds the product ids under "Products" and tags the body
 * ADD_TO_SHOP_LIST.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.PostQueries;

import java.util.Collection;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class AddToShopListRequest extends BaseAddToShopListRequest {

	public static final Parcelable.Creator<AddToShopListRequest> CREATOR = new GenericParcelableCreator<AddToShopListRequest>(AddToShopListRequest.class);

	private static final String SHOP_LIST_ID = "ShopListID";

	public AddToShopListRequest(long shopListId, Collection<Long> productIds) {
		// Example: shopListId 7 with products [1, 2] produces the parameters {ShopListID=7,
		// Products=[1, 2]}.
		super(productIds, new MapBuilder().put(SHOP_LIST_ID, shopListId), PostQueries.ADD_TO_SHOP_LIST);
	}

	public AddToShopListRequest(Parcel parcel) {
		super(parcel);
	}

	public AddToShopListRequest(ShopListEntriesParams params) {
		// The params' entry ids are sent as the product ids.
		this(params.getShopListId(), params.getEntryIds());
	}
}
