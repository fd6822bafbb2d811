/*
 * Shared update path for both widgets: a requested value is clamped, stored in the model and then
 * reported to the listeners.
 */
package eu.pelravex.vas.quantity;

import android.widget.TextView;

import eu.pelravex.vas.utils.MathUtils;

import java.math.BigDecimal;

/**
 * Common actions for both QuantityEditText and NumberPicker. Untangles quantity value changes.
 * 
 *
 */
class QuantityUpdater {
	static void updateFromText(TextView output, QuantityModel model, OnQuantityChangeListener changeListener, OnQuantityExceedListener exceedListener) {
		BigDecimal value = MathUtils.parseBigDecimal(output.getText().toString());
		// When parseBigDecimal gives null, nothing changes.
		if (value != null) {
			Quantity sourceValue = model.getCurrent();
			// Rounded to the current unit's precision before the range check.
			Quantity newValue = sourceValue.scaled(value);
			updateQuantity(newValue, model, changeListener, exceedListener);
		}
	}

	private static void notifyChanges(Quantity after, Quantity before, Quantity newValue, OnQuantityChangeListener changeListener, OnQuantityExceedListener exceedListener,
			QuantityModel model) {
		// The change listener fires only when the stored value differs numerically from the
		// previous one.
		if (changeListener != null && !after.equals(before)) {
			changeListener.onQuantityChanged(after);
		}

		// requested value was outside the range
		if (exceedListener != null && newValue.compareValue(after) != 0) {
			// For example, with range 0 to 200, a request for 250 stores 200, and this listener
			// receives 250, 0 and 200.
			exceedListener.onQuantityExceeded(newValue, model.getMin(), model.getMax());
		}
	}

	static void updateQuantity(Quantity newValue, QuantityModel model, OnQuantityChangeListener changeListener, OnQuantityExceedListener exceedListener) {
		Quantity after = model.clamp(newValue);
		// Read before setCurrent; reading it afterwards would return the new value, and no change
		// would be reported.
		Quantity before = model.getCurrent();

		model.setCurrent(after);
		notifyChanges(after, before, newValue, changeListener, exceedListener, model);
	}
}
