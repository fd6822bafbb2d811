/*
 * A numeric value paired with a unit. The unit's value is the step for increment and decrement,
 * and its stripped scale sets how many decimals are used for rounding and display. These
 * operations never change an instance; each returns a new Quantity with the same unit. Equality
 * and ordering use only the numeric value.
 */
package eu.pelravex.vas.quantity;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Ilosc produktu wraz z jednostka.
 */
public class Quantity implements Parcelable, Cloneable, Comparable {

	public static final Creator<Quantity> CREATOR = new GenericParcelableCreator<Quantity>(Quantity.class);
	/**
	 * Step 1 unit, used when no unit is given or a null unit is passed.
	 */
	private final static DefaultUnit DEFAULT_UNIT = new DefaultUnit("", BigDecimal.ONE);
	public final static Quantity ZERO = new Quantity(BigDecimal.ZERO);
	public final static Quantity ONE = new Quantity(BigDecimal.ONE);

	private BigDecimal value;
	private QuantityUnit unit;

	public Quantity(Parcel in) {
		this.value = (BigDecimal) in.readSerializable();
		// Read in the order writeToParcel writes them: value, then unit.
		this.unit = in.readParcelable(QuantityUnit.class.getClassLoader());
	}

	public Quantity(BigDecimal value) {
		this(value, DEFAULT_UNIT);
	}

	public Quantity(BigDecimal value, QuantityUnit unit) {
		// A null value becomes zero, so this constructor never stores a null value.
		this.value = nullToZero(value);
		this.unit = unit != null ? unit : DEFAULT_UNIT;
	}

	public static Quantity of(int value) {
		return new Quantity(new BigDecimal(value));
	}

	/**
	 * W przypadku value==null zwraca 0.
	 */
	
	private BigDecimal nullToZero(BigDecimal valueNull) {
		return valueNull == null ? BigDecimal.ZERO : valueNull;
	}

	public int compareValue(Quantity b) {
		int result;
		if (value == null) {
			return b.value == null ? 0 : -1;
		} else if (b.value == null) {
			return 1;
		}
		result = value.compareTo(b.value);
		return result;
	}

	public Quantity increment() {
		// For example, 1.5 with step 0.5 gives 2.0, keeping the same unit.
		return new Quantity(value.add(getUnitStep()), unit);
	}

	public Quantity withUnit(QuantityUnit unit) {
		return new Quantity(getValue(), unit);
	}

	public Quantity scaled(BigDecimal validValue) {
		// Rounds to the unit's precision: step 0.01 turns 2.345 into 2.35, and step 20 (scale -1)
		// turns 25 into 3E+1, that is 30.
		return new Quantity(validValue.setScale(getScale(), RoundingMode.HALF_UP), unit);
	}

	public Quantity decrement() {
		return new Quantity(value.subtract(getUnitStep()), unit);
	}

	public String formatWithUnit() {
		String result = formatValue();
		return unit != null ? result + " " + unit.getName() : result;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return copy();
	}

	@Override
	public int compareTo(Object another) {
		return compareValue((Quantity) another);
	}

	public String formatValue() {
		DecimalFormat numberFormat = (DecimalFormat) DecimalFormat.getInstance();
		// Uses at least as many fraction digits as the step has, so step 0.01 shows 3 as 3.00,
		// with the locale's separator.
		numberFormat.setMinimumFractionDigits(getScale());
		return numberFormat.format(value);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public BigDecimal getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		Quantity q = (Quantity) o;
		// Compares numerically, so 2.0 equals 2.00 and units are ignored.
		return compareValue(q) == 0;
	}

	public QuantityUnit getUnit() {
		return unit;
	}

	private BigDecimal getUnitStep() {
		return unit.getValue();
	}

	private int getScale() {
		// trailing zeros: shows that product is integer or not
		BigDecimal unitValue = getUnit().getValue();
		// 0.100 -> 0.1 -> scale 1
		// 20.00 -> 2E+1 -> scale -1
		unitValue = unitValue.stripTrailingZeros();
		return unitValue.scale();
	}

	public boolean isInteger() {
		// Only a scale of exactly 0 counts as whole. Steps 1 and 5 do; step 0.5 (scale 1) and step
		// 20 (scale -1) do not.
		return getScale() == 0;
	}

	public String getUnitName() {
		return getUnit().getName();
	}

	@Override
	public int hashCode() {
		int result = value != null ? value.hashCode() : 0;
		return result;
	}

	public Quantity copy() throws CloneNotSupportedException {
		super.clone();
		// The copy shares the same unit object.
		return new Quantity(getValue(), getUnit());
	}

	@Override
	public String toString() {
		return formatWithUnit();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(value);
		dest.writeParcelable(unit, 0);
	}
}
