/*
 * A named quantity unit whose BigDecimal value is the step the pickers add or subtract, e.g. a
 * value of 0.5 moves 1.5 to 2.0. It travels between components as a Parcelable.
 */
package eu.pelravex.vas.quantity;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.objects.ItemWithName;

import java.math.BigDecimal;

public class DefaultUnit extends ItemWithName implements QuantityUnit {

	public static final Creator<DefaultUnit> CREATOR = new GenericParcelableCreator<DefaultUnit>(DefaultUnit.class);

	private BigDecimal value;

	protected DefaultUnit(Parcel in) {
		super(in);
		// Read after the superclass fields, matching the order in which writeToParcel writes them.
		this.value = (BigDecimal) in.readSerializable();
	}

	public DefaultUnit(String name, BigDecimal value) {
		super(name);
		this.value = value;
	}

	/**
	 * Krok inkrementacji albo dekrementacji
	 */
	@Override
	public BigDecimal getValue() {
		return value;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeSerializable(value);
	}

}
