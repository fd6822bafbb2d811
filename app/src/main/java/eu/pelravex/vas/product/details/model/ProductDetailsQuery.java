/*
 * Network query that fetches product details and stamps the returned Product with an entry number
 * given by the caller. The entry number is part of the query's state: it is written to and read
 * from the Parcel after the base state and is included in equals and hashCode, so two queries for
 * the same request with different entry numbers are not equal.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.logging.LoggedRequest;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class ProductDetailsQuery extends BaseNetworkQuery<ProductDetailsResult, ProductDetailsService, ProductDetailsRequest> implements LoggedRequest<ProductDetailsResult, ProductDetailsService> {
	public ProductDetailsQuery(ProductDetailsRequest request, long entryNumber) {
		super(ProductDetailsService.class, request, VasDataSourceType.ProductDetails.getCacheTime());
		// Kept here because the server response does not carry it; runQuery copies it into the
		// details.
		this.entryNumber = entryNumber;
	}

	@Override
	public void setTag(String tag) {
		// The tag becomes the id of the ProductDetails query object inside the request, found by
		// that data source's name.
		getRequest().getQuery(VasDataSourceType.ProductDetails.getName()).setId(tag);
	}

	private long entryNumber;

	public ProductDetailsQuery(Parcel in) {
		super(in);
		this.entryNumber = in.readLong();
	}

	public static final Parcelable.Creator<ProductDetailsQuery> CREATOR = new GenericParcelableCreator<ProductDetailsQuery>(ProductDetailsQuery.class);

	@Override
	protected ProductDetailsResult runQuery(ProductDetailsService service, ProductDetailsRequest request) {
		ProductDetailsResult result = service.fetchProductDetails(request);
		// Both null checks are needed: the service may return no result object, or a result with
		// no payload, and in either case nothing is stamped and the value is returned as is.
		if (result != null && result.getResult() != null) {
			result.getResult().getDetails().setEntryNumber(entryNumber);
		}
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// The base class compares the request and other shared state; this class adds only the
		// entry number.
		if (!super.equals(o)) return false;

		ProductDetailsQuery that = (ProductDetailsQuery) o;

		return entryNumber == that.entryNumber;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds the long into an int by XOR of its halves; for entry number 5 the term is 5, so
		// the result is 31 times the base hash plus 5.
		result = 31 * result + (int) (entryNumber ^ (entryNumber >>> 32));
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written after the base state, matching the read order in the Parcel constructor.
		dest.writeLong(entryNumber);
	}
}
