/*
 * Request, serialized as "rq", asking the ShopList data source for the contents of one list, with
 * the id placed in a parameter map under "ShopListID".
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

/**
 * Get products from shop list.
 * 
 */
@Root(name = "rq")
public class ShopListProductsRequest extends Request {

	private static final String SHOP_LIST_ID_PARAM = "ShopListID";

	/**
	 * For id 42 the query object carries the map {ShopListID=42} together with the ShopList source
	 * type.
	 */
	public ShopListProductsRequest(long id) {
		super(
				new GetDsQueryObject(new MapBuilder().put(SHOP_LIST_ID_PARAM, id).getMap(),
						VasDataSourceType.ShopList));
	}

	public static final Parcelable.Creator<ShopListProductsRequest> CREATOR = new GenericParcelableCreator<>(ShopListProductsRequest.class);

	public ShopListProductsRequest(Parcel in) {
		super(in);
	}
}
