/*
 * Request that creates a new named shop list holding the given products. The name goes under
 * "ShopListName", the base adds the ids under "Products", and the body is tagged CREATE_SHOP_LIST.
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
public class CreateShopListRequest extends BaseAddToShopListRequest {

	private static final String SHOP_LIST_NAME = "ShopListName";
	public static final Parcelable.Creator<CreateShopListRequest> CREATOR = new GenericParcelableCreator<CreateShopListRequest>(CreateShopListRequest.class);

	/**
	 * The params yield the entry ids and the name; the other constructor takes them ids first,
	 * then name.
	 */
	public CreateShopListRequest(NamedEntryIdsParams params) {
		this(params.getEntryIds(), params.getName());
	}

	public CreateShopListRequest(Collection<Long> productIds, String name) {
		// Example: ids [3, 5] with name "Weekly" produces {ShopListName=Weekly, Products=[3, 5]}.
		super(productIds, new MapBuilder().put(SHOP_LIST_NAME, name), PostQueries.CREATE_SHOP_LIST);
	}

	public CreateShopListRequest(Parcel parcel) {
		super(parcel);
	}
}
