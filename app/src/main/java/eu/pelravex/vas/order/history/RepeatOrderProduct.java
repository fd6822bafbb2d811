/*
 * Parcelable repeat order product holding an id, an optional group id, an attribute map, a name
 * and a quantity. It also carries flags for fixed quantity, fixed options, checked and an enabled
 * override. It can be copied from any FlaggedProduct with a quantity, and its quantity can be
 * edited through setQuantity. A new product starts checked only when neither its quantity nor its
 * options are fixed. writeToParcel and the parcel constructor use the same field order, so the two
 * must change together.
 */
package eu.pelravex.vas.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.cart.QuantityEditable;
import eu.pelravex.vas.product.options.FlaggedProduct;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.quantity.QuantityUnit;

import java.math.BigDecimal;
import java.util.Map;

public class RepeatOrderProduct implements Parcelable, QuantityEditable, PricedProduct {

	public static final Creator<RepeatOrderProduct> CREATOR = new GenericParcelableCreator<>(RepeatOrderProduct.class);

	private long productId;
	private Long groupId;
	private Map<String, Object> params;
	private String name;
	private Quantity quantity;
	private boolean quantityLocked;
	private boolean optionsLocked;
	private boolean checked = false;
	/**
	 * Starts false, and only setEnabledOverride and the parcel constructor change it.
	 */
	private boolean enabledOverride = false;

	public RepeatOrderProduct(FlaggedProduct flaggedProduct, BigDecimal quantity) {
		// optionsLocked is taken from isOptionsFixed. With no quantity, the quantity unit's own value
		// becomes the quantity value.
		this(flaggedProduct.isOptionsFixed(), flaggedProduct.isQuantityFixed(), flaggedProduct.getId(), flaggedProduct.getOptionalId(),
				flaggedProduct.getAttributes(), flaggedProduct.getName(), new Quantity(
				quantity == null ? flaggedProduct.getQuantityUnit().getValue() : quantity,
				flaggedProduct.getQuantityUnit()));
	}

	public RepeatOrderProduct(boolean optionsLocked, boolean quantityLocked, long productId, Long groupId,
			Map<String, Object> params, String name, Quantity quantity) {
		super();
		this.optionsLocked = optionsLocked;
		this.quantityLocked = quantityLocked;
		this.productId = productId;
		this.groupId = groupId;
		this.params = params;
		this.name = name;
		this.quantity = quantity;
		// For example, quantityLocked false and optionsLocked false give checked true, while
		// either one true gives false.
		checked = !quantityLocked && !optionsLocked;
	}

	@Override
	public boolean isOptionsFixed() {
		// Returns the optionsLocked flag passed as the first constructor argument.
		return optionsLocked;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	@Override
	public BigDecimal getQuantity() {
		// The value is read from the quantity, so changing the quantity changes it too.
		return quantity.getValue();
	}

	@Override
	public void setQuantity(BigDecimal amount) {
		// The field is reassigned to whatever scaled returns for the new amount.
		quantity = quantity.scaled(amount);
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	@Override
	public boolean isQuantityFixed() {
		return quantityLocked;
	}

	public void setEnabledOverride(boolean enabledOverride) {
		this.enabledOverride = enabledOverride;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public Quantity toQuantity() {
		return quantity;
	}

	@Override
	public Map<String, Object> getAttributes() {
		return this.params;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public boolean isEnabledOverride() {
		return enabledOverride;
	}

	@Override
	public String getName() {
		return name;
	}

	public boolean isChecked() {
		return checked;
	}

	public BigDecimal getAmount() {
		// Gives the same value as getQuantity.
		return this.toQuantity().getValue();
	}

	@Override
	public QuantityUnit getQuantityUnit() {
		return quantity.getUnit();
	}

	@Override
	public Long getOptionalId() {
		return groupId;
	}

	@Override
	public long getId() {
		return productId;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; reordering either one
	 * breaks restored products.
	 */
	protected RepeatOrderProduct(Parcel parcel) {
		optionsLocked = ParcelUtils.readBoolean(parcel);
		quantityLocked = ParcelUtils.readBoolean(parcel);
		productId = parcel.readLong();
		groupId = (Long) ParcelUtils.readObject(parcel);
		params = ParcelUtils.readBundleMap(parcel);
		name = parcel.readString();
		// Quantity's class loader is passed so the parcelable can be rebuilt.
		quantity = parcel.readParcelable(Quantity.class.getClassLoader());
		checked = ParcelUtils.readBoolean(parcel);
		enabledOverride = ParcelUtils.readBoolean(parcel);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBoolean(optionsLocked, dest);
		ParcelUtils.writeBoolean(quantityLocked, dest);
		dest.writeLong(productId);
		ParcelUtils.writeObject((Object) groupId, dest);
		ParcelUtils.writeBundleMap(params, dest);
		dest.writeString(name);
		dest.writeParcelable(quantity, flags);
		ParcelUtils.writeBoolean(checked, dest);
		ParcelUtils.writeBoolean(enabledOverride, dest);
	}
}
