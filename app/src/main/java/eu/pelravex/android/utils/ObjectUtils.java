/*
 * Generic cast helpers and a null-tolerant equality test.
 */
package eu.pelravex.android.utils;

public class ObjectUtils {

	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object obj) {
	    return (T) obj;
	}

	public static <T> T castTo(final Object obj, final Class<T> type) {
		// A null type gives null; otherwise Class.cast throws ClassCastException on a mismatch.
		return null == type ? null : type.cast(obj);
	}

	public static boolean equalsNullSafe(final Object obj1, final Object obj2) {
	    // True when both are null or obj1.equals(obj2).
	    return obj1 != null && obj1.equals(obj2) || obj1 == null && obj2 == null;
	}
}
