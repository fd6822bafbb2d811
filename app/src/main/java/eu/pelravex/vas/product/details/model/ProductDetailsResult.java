/*
 * Result wrapper holding one product's details; it also exposes that product as the entry list
 * used for status and unit lookups.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.product.ProductStatusUnitHolder;

import java.util.Arrays;
import java.util.Collection;

public class ProductDetailsResult extends SingleQueryResult<ProductDetails> implements ProductStatusUnitHolder.ProductEntriesSource {
	public ProductDetailsResult() {
		super();
	}

	public ProductDetailsResult(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<ProductDetailsResult> CREATOR = new GenericParcelableCreator<ProductDetailsResult>(ProductDetailsResult.class);

	@Override
	public Collection<? extends ProductStatusUnitHolder> getEntries() {
		// Returns a one-element list holding the Product row; it needs a non-null result, because
		// getResult is dereferenced without a check.
		return Arrays.asList(getResult().getDetails());
	}
}
