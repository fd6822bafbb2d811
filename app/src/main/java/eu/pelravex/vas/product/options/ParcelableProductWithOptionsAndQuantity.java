/*
 * Snapshot of a priced product that can cross Android parcel boundaries. One constructor copies
 * every field from any PricedProduct, the other rebuilds the fields from a Parcel, and
 * writeToParcel writes them in the same order. The getters only return the stored values, so the
 * object is a fixed carrier of the id, variant id, attributes, quantity, unit and the two flags
 * that pick how options are shown.
 */
package eu.pelravex.vas.product.options;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.order.history.PricedProduct;
import eu.pelravex.vas.quantity.QuantityUnit;

import java.math.BigDecimal;
import java.util.Map;

/***
 * Parcelable implementation of {@link PricedProduct}
 */
public class ParcelableProductWithOptionsAndQuantity implements Parcelable, PricedProduct {
	@SuppressWarnings("unchecked")
	public static final Creator<ParcelableProductWithOptionsAndQuantity> CREATOR = new GenericParcelableCreator<>(ParcelableProductWithOptionsAndQuantity.class);
	private String name;
	private QuantityUnit quantityUnit;
	private Map<String, Object> params;
	private long productId;
	private Long variantId;
	private BigDecimal quantity;
	private boolean quantityFixed;
	private boolean optionsFixed;

	/**
	 * Stores the references the source returns, so the attributes map is whatever object the
	 * source hands out and is not copied here.
	 */
	public ParcelableProductWithOptionsAndQuantity(PricedProduct source) {
		productId = source.getId();
		name = source.getName();
		quantityUnit = source.getQuantityUnit();
		params = source.getAttributes();
		variantId = source.getOptionalId();
		quantity = source.getQuantity();
		quantityFixed=source.isQuantityFixed();
		optionsFixed=source.isOptionsFixed();
	}
	/**
	 * Reads the fields in exactly the order writeToParcel writes them: id, name, unit, params,
	 * variant id, quantity, then the two flags. Reordering either side corrupts every field that
	 * follows.
	 */
	public ParcelableProductWithOptionsAndQuantity(Parcel source) {
		productId=source.readLong();
		name=source.readString();
		quantityUnit=source.readParcelable(QuantityUnit.class.getClassLoader());
		params= ParcelUtils.readBundleMap(source);
		// The variant id is a nullable Long, so it goes through the object helper instead of
		// readLong.
		variantId=(Long) ParcelUtils.readObject(source);
		// BigDecimal is not Parcelable, so the quantity is sent as a Serializable.
		quantity=(BigDecimal) source.readSerializable();
		quantityFixed=ParcelUtils.readBoolean(source);
		optionsFixed=ParcelUtils.readBoolean(source);
	}

	@Override
	public boolean isOptionsFixed() {
		return optionsFixed;
	}
	@Override
	public boolean isQuantityFixed() {
		return quantityFixed;
	}

	@Override
	public BigDecimal getQuantity() {
		return quantity;
	}

	@Override
	public Map<String, Object> getAttributes() {
		return params;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public String getName() {
		return name;
	}
	@Override
	public QuantityUnit getQuantityUnit() {
		return quantityUnit;
	}
	@Override
	public Long getOptionalId() {
		return variantId;
	}
	@Override
	public long getId() {
		return productId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(productId);
		dest.writeString(name);
		dest.writeParcelable(quantityUnit, 0);
		ParcelUtils.writeBundleMap(params, dest);
		ParcelUtils.writeObject(variantId, dest);
		dest.writeSerializable(quantity);
		ParcelUtils.writeBoolean(quantityFixed, dest);
		ParcelUtils.writeBoolean(optionsFixed, dest);
	}

}
