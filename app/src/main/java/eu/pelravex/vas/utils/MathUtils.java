package eu.pelravex.vas.utils;

import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {
	/**
	 * Rounds the given number to two decimals.
	 *
	 * @param number
	 *            number to be rounded
	 *
	 * @return given number rounded to 2 decimal places
	 */
	public static float roundToTwoDecimals (final float number) {
		// Example: 1.006f * 100 = 100.6, rounded to 101, divided back gives 1.01.
		return Math.round(number * 100F) / 100F;
	}

	/**
	 * @return null in case of error!
	 */
	public static BigDecimal parseBigDecimal(final String value) {
		if (value == null) {
			return BigDecimal.ZERO;
		}
		// Whitespace is stripped before parsing, e.g. "1 234" becomes "1234". Separators then
		// follow the default locale.
		final String trimmed = StringUtils.removeWhitespace(value);
		if (trimmed.length() == 0) {
			return BigDecimal.ZERO;
		}
		try {
			final Number n = DecimalFormat.getInstance().parse(trimmed);
			// Null or blank input gives ZERO. Unparseable input gives null, so callers must handle
			// both.
			return new BigDecimal(n.toString());

		} catch (final Exception e) {
			Log.w("MathUtils", "getBigDecimal ", e);
			return null;
		}
	}

	/**
	 * Checks if given object isn't null or zero <code>(0).</code>
	 *
	 * @param i
	 *            object with integer value
	 * @return true if i isn't null or zero, false otherwise
	 */
	public static boolean isNonZero(final Integer i){
		// The null check comes first because comparing with 0 unboxes the Integer.
		return i != null && i != 0;
	}
}
