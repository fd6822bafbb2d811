/*
 * Builds and parcels the request for a products list. The static create method asks the
 * ItemsListRequest helper to produce queries for both the content and the info data sources, wraps
 * them through a private converter and then adds the place id from the list's category. The
 * annotation gives the serialized root element the name "rq".
 */
package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.Converter;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.items.list.ItemsListRequest;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.places.PlaceParameterInjector;
import eu.pelravex.vas.product.list.ProductsListParams;

import org.simpleframework.xml.Root;

/**
 * Encapsulates requests that point to product list content, built from {@link ProductsListParams}.
 */
@Root(name = "rq")
public class ProductsListRequest extends ItemsListRequest {
	public static final Parcelable.Creator<ProductsListRequest> CREATOR = new GenericParcelableCreator<ProductsListRequest>(ProductsListRequest.class);

	/**
	 * Handed to the inherited create helper so that it can build instances even though the varargs
	 * constructor is private.
	 */
	private static final Converter<BaseSerializableQuery[], ProductsListRequest> CREATE_ACTION = new ProductsListRequestFactory();

	public ProductsListRequest(Parcel in) {
		super(in);
	}

	private ProductsListRequest(BaseSerializableQuery... queries) {
		super(queries);
	}

	/**
	 * The place id is injected after the request is built, so it goes onto the finished request;
	 * it comes from the list category id of the given params.
	 */
	public static ProductsListRequest create(ProductsListParams location, PageSpec pageSpec) {
		ProductsListRequest request = create(location, pageSpec, VasDataSourceType.ProductsListContent, VasDataSourceType.ProductsListInfo, CREATE_ACTION);
		PlaceParameterInjector.putPlaceId(request, location.getListCategoryId());
		return request;
	}

	/**
	 * Wraps the queries in a request; nested because the constructor is private.
	 */
	private static class ProductsListRequestFactory implements Converter<BaseSerializableQuery[], ProductsListRequest> {
		@Override
		public ProductsListRequest convert(BaseSerializableQuery[] queries) {
			return new ProductsListRequest(queries);
		}
	}
}
