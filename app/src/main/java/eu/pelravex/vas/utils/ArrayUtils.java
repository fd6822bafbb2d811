/*
 * Returns true only for a non-null int array with at least one element.
 */
package eu.pelravex.vas.utils;

public class ArrayUtils {
    public static boolean isNotEmpty(int[] array) {
        return array != null && array.length != 0;
    }
}
