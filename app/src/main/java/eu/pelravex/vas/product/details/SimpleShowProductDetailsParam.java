/*
 * Parcelable value that pairs an app id, held by AppIdHolder, with the product to show. Equality
 * and hashing include both the parent's state and the product.
 */
package eu.pelravex.vas.product.details;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.actions.AppIdHolder;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;

public class SimpleShowProductDetailsParam extends AppIdHolder implements ShowProductDetailsParam {
	private ProductWithTypeRepresentation product;

	public static final Parcelable.Creator<SimpleShowProductDetailsParam> CREATOR = new GenericParcelableCreator<SimpleShowProductDetailsParam>(SimpleShowProductDetailsParam.class);

	public SimpleShowProductDetailsParam(String appId, ProductWithTypeRepresentation product) {
		super(appId);
		this.product = product;
	}

	@Override
	public ProductWithTypeRepresentation getProduct() {
		return product;
	}

	public SimpleShowProductDetailsParam(Parcel in) {
		super(in);
		// Must read in the order writeToParcel writes: the parent's fields first, then the
		// product.
		product = (ProductWithTypeRepresentation) in.readParcelable(ProductWithTypeRepresentation.class.getClassLoader());
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		SimpleShowProductDetailsParam that = (SimpleShowProductDetailsParam) o;

		// Products count as equal when equals holds or both are null, and the parent's equality
		// must also hold.
		if (product != null ? !product.equals(that.product) : that.product != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Combines the parent hash with the product's using the multiplier 31; a null product adds
		// 0, which matches equals.
		result = 31 * result + (product != null ? product.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written after the parent's fields, which is the order the Parcel constructor reads.
		dest.writeParcelable(product, flags);
	}
}
