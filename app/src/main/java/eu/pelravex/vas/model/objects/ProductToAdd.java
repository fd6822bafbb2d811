/*
 * Describes a product to add by its id, on top of the quantity, parameters and entry id carried by
 * UpdateEntry, and extends equality, hashing and parceling with that id.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;

import java.math.BigDecimal;
import java.util.Map;

public class ProductToAdd extends UpdateEntry {
	public static final Parcelable.Creator<ProductToAdd> CREATOR = new GenericParcelableCreator<ProductToAdd>(ProductToAdd.class);

	@Column(name = "ProductID")
	private long productId;

	public ProductToAdd(long productId, BigDecimal quantity, Long updateEntryId, Map<String, Object> params) {
		super(updateEntryId, quantity, params);
		this.productId = productId;
	}

	public ProductToAdd(Parcel parcel) {
		super(parcel);
		productId = parcel.readLong();
	}

	public ProductToAdd() {
		super();
	}

	public long getProductId() {
		return productId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing exact classes keeps a subclass instance from ever equaling a ProductToAdd.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		ProductToAdd that = (ProductToAdd) o;

		if (productId != that.productId) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds the 64-bit id into an int by XOR of its two halves; for productId 5 the high half
		// is 0, so 5 is added to 31 times the parent hash.
		result = 31 * result + (int) (productId ^ (productId >>> 32));
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written after the parent's fields, matching the read in the parcel constructor.
		dest.writeLong(productId);
	}
}
