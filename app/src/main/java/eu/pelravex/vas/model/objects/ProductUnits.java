/*
 * Keeps product quantity units in a map keyed by unit id, filled from the Units table and looked
 * up with getUnit; each unit carries the step by which quantities change. The map is parceled
 * whole through ParcelUtils.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.quantity.QuantityUnit;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductUnits extends DataObject {
	public static final Parcelable.Creator<ProductUnits> CREATOR = new ProductUnitsCreator();

	/**
	 * A HashMap after the no-argument constructor; after parceling it is whatever
	 * ParcelUtils.readMap returns.
	 */
	private Map<Long, Unit> units;

	public ProductUnits() {
		super();
		this.units = new HashMap<Long, Unit>();
	}

	public ProductUnits(Parcel parcel) {
		super(parcel);
		units = ParcelUtils.readMap(parcel);
	}

	/**
	 * Returns null for an unknown id.
	 */
	public Unit getUnit(long id) {
		return units.get(id);
	}

	/**
	 * Adds to the map rather than replacing it, and a unit whose id is already present replaces
	 * the earlier one; a null list only logs an error and leaves the map unchanged.
	 */
	@DataTableMethod(type = Unit.class, table = "Units")
	void fillUnits(List<Unit> units) {
		if (units != null) {
			for (Unit unit : units) {
				this.units.put(unit.getId(), unit);
			}
		} else {
			Log.e("ProductUnits", "Got empty data.");
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		ParcelUtils.writeMap(units, parcel);
	}

	public static class Unit extends ItemWithIdName implements QuantityUnit {

		public static final Parcelable.Creator<Unit> CREATOR = new GenericParcelableCreator<Unit>(Unit.class);
		
		@Column(name = "QuantityStep")
		private BigDecimal quantityStep;

		public Unit(Parcel parcel) {
			super(parcel);
			// The cast matches writeSerializable below, and a null step round-trips as null.
			quantityStep = (BigDecimal) parcel.readSerializable();
		}

		public Unit() {
			super();
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			super.writeToParcel(parcel, flags);
			parcel.writeSerializable(quantityStep);
		}

		@Override
		public BigDecimal getValue() {
			return quantityStep;
		}
	}
}
