/*
 * Result of a variants query: the fetched ProductVariants plus the product they were fetched for.
 */
package eu.pelravex.vas.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.model.objects.ParamSink;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;

public class ProductVariantsResult extends SingleQueryResult<ProductVariants> implements ParamSink<ParcelableProductWithOptionsAndQuantity> {
	public static final Parcelable.Creator<ProductVariantsResult> CREATOR = new GenericParcelableCreator<>(ProductVariantsResult.class);

	/**
	 * The product the variants belong to; AbstractVariantsResolver reads it back through
	 * getProduct when the result arrives.
	 */
	private ParcelableProductWithOptionsAndQuantity product;

	public ProductVariantsResult() {
		super();
	}

	public ProductVariantsResult(Parcel in) {
		super(in);
		// Read after the superclass fields to match writeToParcel; the product class's own class
		// loader is needed to rebuild it.
		product = in.readParcelable(ParcelableProductWithOptionsAndQuantity.class.getClassLoader());
	}


	public ParcelableProductWithOptionsAndQuantity getProduct() {
		return product;
	}
	
	public void setProduct(ParcelableProductWithOptionsAndQuantity product) {
		this.product = product;
	}

	@Override
	public void setParam(ParcelableProductWithOptionsAndQuantity param) {
		setProduct(param);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(product, 0);
	}
}
