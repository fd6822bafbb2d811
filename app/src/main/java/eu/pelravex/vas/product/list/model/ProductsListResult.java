package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.items.list.ItemsListResult;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.model.objects.AbsListInfo;
import eu.pelravex.vas.product.ProductStatusUnitHolder;

import java.util.Collection;

/**
 * A container for full products list - result of {@link ProductsListRequest}.
 */
public class ProductsListResult extends ItemsListResult<ProductsListResult, ProductsListContent> implements ProductStatusUnitHolder.ProductEntriesSource {
	public ProductsListResult() {
		super(VasDataSourceType.ProductsListContent, VasDataSourceType.ProductsListInfo);
	}

	public ProductsListResult(Parcel parcel) {
		super(parcel, VasDataSourceType.ProductsListContent, VasDataSourceType.ProductsListInfo);
	}

	@Override
	public AbsListInfo getListInfo() {
		// Returns the same object as getProductsListInfo. The cast there fails if the info is not a
		// ProductsListInfo.
		return getProductsListInfo();
	}

	public ProductsListInfo getProductsListInfo() {
		return (ProductsListInfo) super.getListInfo();
	}

	public static final Parcelable.Creator<ProductsListResult> CREATOR = new GenericParcelableCreator<ProductsListResult>(ProductsListResult.class);

	@Override
	public Collection<? extends ProductStatusUnitHolder> getEntries() {
		// The entries used for status and unit resolution are the items of the primary result.
		return getPrimaryResult().getItems();
	}
}
