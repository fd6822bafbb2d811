/*
 * Shared base for requests that post a set of product ids together with operation-specific
 * parameters. A subclass passes a MapBuilder already holding its own keys. The constructor adds
 * the ids under "Products" and wraps the map with the PostQueries operation in a PostQueryObject
 * for Request.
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
public class BaseAddToShopListRequest extends Request {

	private static final String PRODUCTS = "Products";
	public static final Parcelable.Creator<AddToShopListRequest> CREATOR = new GenericParcelableCreator<AddToShopListRequest>(AddToShopListRequest.class);

	public BaseAddToShopListRequest(Collection<Long> productIds, MapBuilder<String, Object> queryParams, PostQueries request) {
		// The subclass keys are put first and "Products" last; the finished map is then paired
		// with the operation.
		super(new PostQueryObject(queryParams.put(PRODUCTS, productIds).getMap(), request));
	}

	public BaseAddToShopListRequest(Parcel parcel) {
		super(parcel);
	}
}
