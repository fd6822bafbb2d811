/*
 * Network query that fetches the variants of one product through ProductService.fetchVariants and
 * is cached for the ProductVariants data source's cache time. The product itself is also handed to
 * the base class as a returned parameter. ProductVariantsResult receives such a parameter through
 * setParam, so the result can name the product its variants belong to.
 */
package eu.pelravex.vas.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.ReturnedParamQuery;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;

public class ProductVariantsQuery extends ReturnedParamQuery<ProductVariantsResult, ProductService, ProductVariantsRequest, ParcelableProductWithOptionsAndQuantity> {
	public static final Parcelable.Creator<ProductVariantsQuery> CREATOR = new GenericParcelableCreator<>(ProductVariantsQuery.class);

	protected ProductVariantsQuery(Parcel in) {
		super(in);
	}

	public ProductVariantsQuery(ParcelableProductWithOptionsAndQuantity param) {
		super(ProductService.class, new ProductVariantsRequest(param.getId()), VasDataSourceType.ProductVariants.getCacheTime(), param);
	}

	@Override
	protected ProductVariantsResult fetch(ProductService service, ProductVariantsRequest param) {
		return service.fetchVariants(param);
	}

}
