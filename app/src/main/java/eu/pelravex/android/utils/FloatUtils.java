/*
 * Compares floats by absolute difference against a fixed tolerance instead of exact equality.
 */
package eu.pelravex.android.utils;

public class FloatUtils {

    public static boolean isZero(float f) {
        return floatEquals(f, 0f);
    }

    public static boolean floatEquals(float f1, float f2) {
        return Math.abs(f1-f2)<0.0000000000001f;
    }
}
