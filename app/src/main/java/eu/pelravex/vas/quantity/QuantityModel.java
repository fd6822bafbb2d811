/*
 * Holds the current quantity, the allowed range and a wrap option. After each change it asks the
 * subclass, through applyValue, to display the value with the matching input type. QuantityUpdater
 * clamps requests with clamp before calling setCurrent, while setRange and setCurrent can also be
 * called directly.
 */
package eu.pelravex.vas.quantity;

import android.text.InputType;

import java.math.BigDecimal;

public abstract class QuantityModel {
	/**
	 * Default bounds run from 0 to 200, with wrap off.
	 */
	private static final Quantity DEFAULT_MAX = new Quantity(new BigDecimal("200"));
	private static final Quantity ZERO = Quantity.ZERO;

	private boolean wrap = false;
	private Quantity min = ZERO;
	private Quantity max = DEFAULT_MAX;
	private Quantity current = Quantity.ZERO;

	private void refresh() {
		applyValue(current, getInputType());
	}

	public Quantity getCurrent() {
		return current;
	}

	/**
	 * Ogranicza wartość do przedziału
	 * 
	 */
	public Quantity clamp(Quantity before) {
		Quantity result;
		// Never wraps: values outside the range are pinned to the nearer bound, so 250 with max
		// 200 gives max.
		if (before.compareValue(max) == 1) { // before>max
			result = max;
		} else if (before.compareValue(min) == -1) { // before<min
			result = min;
		} else {
			result = before;
		}
		return result;
	}

	protected abstract void applyValue(Quantity before, int inputType);

	public void setRange(Quantity min, Quantity max) {
		if (min == null) {
			min = ZERO;
		}
		if (max == null) {
			max = DEFAULT_MAX;
		}
		this.min = min;
		this.max = max;
		// Changing the range resets the current value to the new min.
		current = min;
		refresh();
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public void setCurrent(Quantity current) {
		updateRange(current);
		refresh();
	}

	/**
	 * Jezeli jednostka jest calkowita, wyswietla jako liczbe bez kropki, jezeli nie to z kropka.
	 */
	public boolean isInteger() {
		return current.isInteger();
	}

	public int getInputType() {
		int inputType = InputType.TYPE_CLASS_NUMBER;
		if (!isInteger()) {
			inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
		}
		return inputType;
	}

	public void updateRange(Quantity current) {
		if (current == null) {
			current = Quantity.ZERO;
		}
		// The bounds take the new value's unit, so a bound chosen below, or returned later by
		// clamp, carries that unit.
		min = min.withUnit(current.getUnit());
		max = max.withUnit(current.getUnit());
		if (current.compareValue(max) > 0) {
			// With wrap on, passing one end jumps to the other: 201 in the range 0 to 200 becomes
			// 0.
			current = wrap ? min : max;
		} else if (current.compareValue(min) < 0) {
			current = wrap ? max : min;
		}
		this.current = current;
	}

	public Quantity getMin() {
		return min;
	}

	public Quantity getMax() {
		return max;
	}
}
