/*
 * Base request that asks a data source about one product: it adds the product id to the caller's
 * parameter map and wraps that map, with the data source type, in a single query object.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

public abstract class BaseProductDataRequest extends Request {

	protected static final String PRODUCT_ID = "ProductID";

	public BaseProductDataRequest(long productId, MapBuilder<String, Object> params, final VasDataSourceType type) {
		// The id is put into the caller's builder before getMap, so any parameters a subclass
		// added and the ProductID key travel in one map.
		super(new GetDsQueryObject(params.put(PRODUCT_ID, productId).getMap(), type));
	}

	public BaseProductDataRequest(Parcel in) {
		super(in);
	}
}
