/*
 * Contents of one shop list: the products loaded from the "Products" data table. Each Product is a
 * list entry with a column-mapped entry id, two flags and a unit id. Its unit object is resolved
 * separately: onUnitsSelected looks up unitId in the supplied ProductUnits, and getUnit and
 * getQuantityUnit return that result. Both classes write their fields to a Parcel in a fixed order
 * that their Parcel constructors read back.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.model.objects.ProductUnits;
import eu.pelravex.vas.order.history.UnitsSelectionListener;
import eu.pelravex.vas.product.list.model.SimplifiedProductsList;
import eu.pelravex.vas.quantity.QuantityUnit;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class ShopList extends DataObject {

	public static final Parcelable.Creator<ShopList> CREATOR = new GenericParcelableCreator<ShopList>(ShopList.class);
	@DataTableField(table = "Products", type = Product.class)
	private List<Product> products;

	public List<Product> getProducts() {
		return products;
	}

	public ShopList() {}

	public ShopList(Parcel parcel) {
		super(parcel);
		// Read with Product.CREATOR to match the writeTypedList in writeToParcel.
		products = ParcelUtils.readList(parcel, Product.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeTypedList(products);
	}

	/**
	 * A single list entry, built on SimplifiedProductsList.Product and told its units through
	 * UnitsSelectionListener.
	 */
	public static class Product extends SimplifiedProductsList.Product implements UnitsSelectionListener {

		@Column(name = "EntryID")
		private long entryID;
		@Column(name = "Varianted")
		private boolean varianted;
		@Column(name = "Parametrized")
		private boolean parametrized;
		@Column(name = "UnitID")
		private long unitId;
		/**
		 * Not column-mapped; set only by onUnitsSelected or when read from a Parcel.
		 */
		private ProductUnits.Unit unit;

		public static final Parcelable.Creator<Product> CREATOR = new GenericParcelableCreator<ShopList.Product>(ShopList.Product.class);

		/**
		 * A parametrized product reports a fixed quantity; a varianted product reports fixed
		 * options.
		 */
		@Override
		public boolean isQuantityFixed() {
			return parametrized;
		}

		@Override
		public boolean isOptionsFixed() {
			return varianted;
		}

		/**
		 * List entries carry no quantity, optional id or attributes; these getters always return
		 * null.
		 */
		@Override
		public BigDecimal getQuantity() {
			return null;
		}

		@Override
		public Long getOptionalId() {
			return null;
		}

		@Override
		public Map<String, Object> getAttributes() {
			return null;
		}

		public Product() {}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			Product product = (Product) o;

			// Equality is base id, name, icon and type plus entry id, both flags and unit id. The
			// resolved unit object is ignored.
			if (!isIdNameIconTypeEqual(product)) {
				return false;
			}
			if (entryID != product.entryID) {
				return false;
			}
			if (parametrized != product.parametrized) {
				return false;
			}
			if (unitId != product.unitId) {
				return false;
			}
			if (varianted != product.varianted) {
				return false;
			}

			return true;
		}

		public long getEntryId() {
			return entryID;
		}

		@Override
		public int hashCode() {
			int result = computeHashCode();
			// Each long is folded to an int by XORing its halves. Example: entryID 2^32 + 5 gives
			// 1 ^ (2^32 + 5), which truncates to 4.
			result = 31 * result + (int) (entryID ^ (entryID >>> 32));
			result = 31 * result + (varianted ? 1 : 0);
			result = 31 * result + (parametrized ? 1 : 0);
			result = 31 * result + (int) (unitId ^ (unitId >>> 32));
			return result;
		}

		@Override
		public void onUnitsSelected(ProductUnits units) {
			// Replaces any earlier unit with the one ProductUnits returns for this entry's unitId.
			unit = units.getUnit(unitId);
		}

		public ProductUnits.Unit getUnit() {
			return unit;
		}

		/**
		 * Returns the unit from onUnitsSelected, or null if it was never set.
		 */
		@Override
		public QuantityUnit getQuantityUnit() {
			return getUnit();
		}

		public Product(Parcel parcel) {
			super(parcel);
			entryID = parcel.readLong();
			varianted = ParcelUtils.readBoolean(parcel);
			parametrized = ParcelUtils.readBoolean(parcel);
			unitId = parcel.readLong();
			// Last field read, matching writeToParcel. The Unit class loader is needed to rebuild
			// the parcelable.
			unit = (ProductUnits.Unit) parcel.readParcelable(ProductUnits.Unit.class.getClassLoader());
		}

		/**
		 * Order must match the Parcel constructor: base fields, entryID, varianted, parametrized,
		 * unitId, unit.
		 */
		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeLong(entryID);
			ParcelUtils.writeBoolean(varianted, out);
			ParcelUtils.writeBoolean(parametrized, out);
			out.writeLong(unitId);
			out.writeParcelable(unit, 0);
		}
	}
}
