/*
 * Holds one product entry of a list: prices, flags and order mode are mapped from data columns,
 * while the unit and status objects are attached later through setters. Each of these fields is
 * carried through parcels, and the parcel constructor reads them in exactly the order
 * writeToParcel writes them. Interface methods map list concepts onto fields; for example, the
 * section id is the product id and the progress value is the rating.
 */
package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.items.Progressable;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.EnumConverter;
import eu.pelravex.vas.model.objects.AbsItemsListContent;
import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.model.objects.ProductUnits;
import eu.pelravex.vas.product.HasStatus;
import eu.pelravex.vas.product.OrderMode;
import eu.pelravex.vas.product.ProductDisplayable;
import eu.pelravex.vas.product.ProductStatusUnitHolder;
import eu.pelravex.vas.product.details.BoxedSectionIdSource;
import eu.pelravex.vas.product.options.FlaggedProduct;
import eu.pelravex.vas.quantity.QuantityUnit;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Generic representation of a product displayed on list of products.
 */
public class Product extends AbsItemsListContent.Item implements Progressable, BoxedSectionIdSource, HasStatus, FlaggedProduct, ProductStatusUnitHolder, ProductDisplayable {
	/**
	 * Used by Android to rebuild products from parcels through the Product(Parcel) constructor.
	 */
	public static final Parcelable.Creator<Product> CREATOR = new GenericParcelableCreator<Product>(Product.class);

	@Column(name = "UnitID")
	private long unitId;

	/**
	 * Boxed so that a missing status stays null instead of becoming zero.
	 */
	@Column(name = "StatusID")
	private Long statusId;

	@Column(name = "Price")
	private BigDecimal price;

	@Column(name = "OldPrice")
	private BigDecimal oldPrice;

	@Column(name = "Parametrized")
	private boolean parametrized;

	@Column(name = "Varianted")
	private boolean varianted;

	/**
	 * The raw column value becomes an OrderMode through EnumConverter; AbstractProductFactory uses
	 * it to pick the product's button.
	 */
	@Column(name = "OrderMode", converter = EnumConverter.class)
	private OrderMode orderMode;

	/**
	 * Not mapped from a column. Both unit and status are null until setUnit or setStatus attaches
	 * them, and they are then parcelled with the product.
	 */
	private ProductUnits.Unit unit;

	private ProductStatuses.Status status;

	public Product() {
	}

	/**
	 * Nine fields are read after the superclass data: unitId, statusId, price, oldPrice,
	 * parametrized, varianted, orderMode, unit and status, matching writeToParcel one for one.
	 * statusId uses readValue because it may be null.
	 */
	public Product(Parcel in) {
		super(in);
		unitId = in.readLong();
		statusId = (Long) in.readValue(Long.class.getClassLoader());
		// Prices travel as Serializable BigDecimal objects, so null prices survive the round trip.
		price = (BigDecimal) in.readSerializable();
		oldPrice = (BigDecimal) in.readSerializable();
		parametrized = ParcelUtils.readBoolean(in);
		varianted = ParcelUtils.readBoolean(in);
		orderMode = ParcelUtils.readEnum(OrderMode.class, in);
		unit = in.readParcelable(ProductUnits.Unit.class.getClassLoader());
		status = in.readParcelable(ProductStatuses.Status.class.getClassLoader());
	}

	@Override
	public boolean isOptionsFixed() {
		// Options count as fixed when the Varianted column is set.
		return varianted;
	}

	@Override
	public boolean isQuantityFixed() {
		// Quantity counts as fixed when the Parametrized column is set.
		return parametrized;
	}

	@Override
	public ProductStatuses.Status getStatus() {
		return status;
	}

	@Override
	public long getSectionId() {
		// The inherited item id doubles as the section id.
		return getId();
	}

	@Override
	public BigDecimal getProgressValue() {
		// The progress value shown for a product is its rating.
		return getRating();
	}

	@Override
	public void setStatus(ProductStatuses.Status status) {
		this.status = status;
	}

	@Override
	public void setUnit(ProductUnits.Unit unit) {
		this.unit = unit;
	}

	@Override
	public Map<String, Object> getAttributes() {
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
	public QuantityUnit getQuantityUnit() {
		// Exposes the attached unit as the quantity unit, so it stays null until setUnit runs.
		return getUnit();
	}

	@Override
	public Long getOptionalId() {
		return null;
	}

	public OrderMode getOrderMode() {
		return orderMode;
	}

	public ProductUnits.Unit getUnit() {
		return unit;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(unitId);
		dest.writeValue(statusId);
		// Written with writeSerializable to match readSerializable on the reading side.
		dest.writeSerializable(price);
		dest.writeSerializable(oldPrice);
		ParcelUtils.writeBoolean(parametrized, dest);
		ParcelUtils.writeBoolean(varianted, dest);
		// Written through ParcelUtils helpers that readEnum and readBoolean in the constructor
		// undo.
		ParcelUtils.writeEnum(orderMode, dest);
		// Each parcelable is written with flag 0 and read back with its own class loader in the
		// constructor.
		dest.writeParcelable(unit, 0);
		dest.writeParcelable(status, 0);
	}
}
