/*
 * Product details model filled from a server table and passed between components as a Parcelable.
 * The outer class holds one Product row plus a cart entry made for it after filling. Product maps
 * server columns to fields and carries three values that are not columns (unit, status and an
 * entry number), which other code sets after the fill. Each writeToParcel writes fields in exactly
 * the order the matching Parcel constructor reads them, so a field added to one side must be added
 * to the other at the same position.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.items.Progressable;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.convert.EnumConverter;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.convert.PostFill;
import eu.pelravex.vas.model.objects.AbsItemDetails;
import eu.pelravex.vas.model.objects.AbsSimplifiedCart;
import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.model.objects.ProductUnits;
import eu.pelravex.vas.product.OrderMode;
import eu.pelravex.vas.product.HasStatus;
import eu.pelravex.vas.product.HasOldPrice;
import eu.pelravex.vas.product.HasCurrentPrice;
import eu.pelravex.vas.product.options.FlaggedProduct;
import eu.pelravex.vas.product.ProductStatusUnitHolder;
import eu.pelravex.vas.quantity.QuantityUnit;

import java.math.BigDecimal;
import java.util.Map;

public class ProductDetails extends AbsItemDetails<ProductDetails.Product> {
	/**
	 * Not a column; it is set by setEntry after filling, by setCartEntry, or read back from a
	 * Parcel.
	 */
	private AbsSimplifiedCart.Entry cartEntry;

	public AbsSimplifiedCart.Entry getCartEntry() {
		return cartEntry;
	}

	public void setCartEntry(AbsSimplifiedCart.Entry cartEntry) {
		this.cartEntry = cartEntry;
	}

	public ProductDetails() {
		super();
	}

	public ProductDetails(Parcel in) {
		// The base class must read its state first because writeToParcel writes the base state
		// before the cart entry.
		super(in, Product.class);
		this.cartEntry = in.readParcelable(AbsSimplifiedCart.Entry.class.getClassLoader());
	}

	public static final Parcelable.Creator<ProductDetails> CREATOR = new GenericParcelableCreator<ProductDetails>(ProductDetails.class);

	/**
	 * Overridden only to attach the mapping that fills the single Product from the Details table.
	 */
	@Override
	@DataTableMethod(type = Product.class, fieldType = FieldType.SINGLE, table = "Details")
	public void setDetails(Product details) {
		super.setDetails(details);
	}

	/**
	 * Builds a cart entry from the details' id, a null second argument and a zero amount; getId on
	 * Product returns the entry number, not a server column.
	 */
	@SuppressWarnings("unused")
	@PostFill
	void setEntry() {
		this.cartEntry = new AbsSimplifiedCart.Entry(getDetails().getId(), null, BigDecimal.ZERO);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(cartEntry, 0);
	}

	/**
	 * One product row: the annotated fields are filled from columns of the same names, while unit,
	 * entryNumber and status start at their defaults until their setters run.
	 */
	public static class Product extends AbsItemDetails.Details implements Progressable, HasStatus, HasOldPrice, HasCurrentPrice, FlaggedProduct, ProductStatusUnitHolder {
		@Column(name = "Price")
		private BigDecimal price;
		@Column(name = "OldPrice")
		private BigDecimal oldPrice;
		@Column(name = "UnitID")
		private long unitId;
		@Column(name = "StatusID")
		private Long statusId;
		@Column(name = "OrderMode", converter = EnumConverter.class)
		private OrderMode orderMode;
		@Column(name = "Varianted")
		private boolean varianted;
		@Column(name = "Parametrized")
		private boolean parametrized;
		/**
		 * Not filled from a column; set through setUnit and also returned as the quantity unit.
		 */
		private ProductUnits.Unit unit;
		/**
		 * Kept only on this side; it is returned by getId, so two rows with the same server data
		 * can still have different ids.
		 */
		private long entryNumber;
		private ProductStatuses.Status status;

		public Product() {
			super();
		}

		public Product(Parcel in) {
			// Reads must follow writeToParcel exactly: base state, price, old price, unit id,
			// status id, order mode, the two flags, unit, entry number, status.
			super(in);
			this.price = (BigDecimal) in.readSerializable();
			this.oldPrice = (BigDecimal) in.readSerializable();
			this.unitId = in.readLong();
			// readValue restores a null status id as null, matching the writeValue call on the
			// write side.
			this.statusId = (Long) in.readValue(Long.class.getClassLoader());
			this.orderMode = ParcelUtils.readEnum(OrderMode.class, in);
			this.varianted = ParcelUtils.readBoolean(in);
			this.parametrized = ParcelUtils.readBoolean(in);
			this.unit = in.readParcelable(ProductUnits.Unit.class.getClassLoader());
			this.entryNumber = in.readLong();
			this.status = in.readParcelable(ProductStatuses.Status.class.getClassLoader());
		}

		public static final Parcelable.Creator<Product> CREATOR = new GenericParcelableCreator<Product>(Product.class);

		@Override
		public Map<String, Object> getAttributes() {
			// No attribute map is provided for products.
			return null;
		}

		@Override
		public BigDecimal getOldPriceAmount() {
			return oldPrice;
		}

		@Override
		public BigDecimal getPriceValue() {
			return price;
		}

		@Override
		public Long getStatusId() {
			return statusId;
		}

		@Override
		public long getUnitId() {
			return unitId;
		}

		@Override
		public Long getOptionalId() {
			// No optional id is provided.
			return null;
		}

		public OrderMode getOrderMode() {
			return orderMode;
		}

		public ProductUnits.Unit getUnit() {
			return unit;
		}

		/**
		 * Returns the entry number set by the query, so the id depends on who fetched the details
		 * rather than on the product's columns.
		 */
		@Override
		public long getId() {
			return entryNumber;
		}

		public void setEntryNumber(long entryNumber) {
			this.entryNumber = entryNumber;
		}

		/**
		 * The progress value reported to callers is the rating from the base details.
		 */
		@Override
		public BigDecimal getProgressValue() {
			return this.getRating();
		}

		@Override
		public ProductStatuses.Status getStatus() {
			return status;
		}

		@Override
		public void setStatus(ProductStatuses.Status status) {
			this.status = status;
		}

		@Override
		public void setUnit(ProductUnits.Unit unit) {
			this.unit = unit;
		}

		/**
		 * Options count as fixed when the Varianted column was true.
		 */
		@Override
		public boolean isOptionsFixed() {
			return varianted;
		}

		/**
		 * Quantity counts as fixed when the Parametrized column was true.
		 */
		@Override
		public boolean isQuantityFixed() {
			return parametrized;
		}

		@Override
		public QuantityUnit getQuantityUnit() {
			// Returns the same unit object as getUnit, which stays null until setUnit runs.
			return getUnit();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			// Prices are written as Serializable objects, so a null price survives the round trip.
			dest.writeSerializable(price);
			dest.writeSerializable(oldPrice);
			dest.writeLong(unitId);
			dest.writeValue(statusId);
			ParcelUtils.writeEnum(orderMode, dest);
			ParcelUtils.writeBoolean(varianted, dest);
			ParcelUtils.writeBoolean(parametrized, dest);
			dest.writeParcelable(unit, flags);
			dest.writeLong(entryNumber);
			// The status is written with flags 0, while the unit above passes on the caller's
			// flags.
			dest.writeParcelable(status, 0);
		}
	}
}
