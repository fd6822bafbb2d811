/*
 * Null-tolerant string helpers: null to empty, object to string with an empty or null fallback,
 * and equality that treats null and the empty string alike.
 */
package eu.pelravex.android.utils;

import android.text.TextUtils;

public class StringUtils {

	public static String nullToEmpty(final String text) {
		return null == text ? "" : text;
	}

    public static String toStringOrEmpty(final Object obj) {
	    return obj == null ? "" : obj.toString();
    }

    public static String toStringOrNull(final Object obj) {
	    return obj == null ? null : obj.toString();
    }

    public static boolean equalsIgnoreEmpty(Object obj1, Object obj2) {
        // Null and the empty string count as equal, so equalsIgnoreEmpty(null, "") and
        // equalsIgnoreEmpty("", null) are both true; other values are compared with obj1.equals.
        if (obj1 == null)
            return isNullOrEmpty(obj2);
        if (isEmptyString(obj1))
            return isNullOrEmpty(obj2);
        return obj1.equals(obj2);
    }

    private static boolean isNullOrEmpty(Object obj) {
        return (obj == null) || isEmptyString(obj);
    }
    private static boolean isEmptyString(Object obj) {
        return (obj instanceof String) && (((String)obj).length() == 0);
    }

    public static boolean isNotEmpty(final CharSequence text) {
        // TextUtils.isEmpty treats both null and zero length as empty.
        return !TextUtils.isEmpty(text);
    }

}
