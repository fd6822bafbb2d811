/*
 * Holds one null-safe test on boxed integers. The class can't be instantiated.
 */
package eu.pelravex.vas.utils;

/**
 * Null-safe checks on boxed numbers.
 */
public final class NumberUtils {
	private NumberUtils() {
	}

	/**
	 * True for a number other than zero; null counts as zero.
	 */
	public static boolean isNonZero(Integer number) {
		return number != null && number.intValue() != 0;
	}
}
