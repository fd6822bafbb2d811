/*
 * Converts dimensions between units using a Resources object's display metrics, and reports
 * landscape orientation from a Context's configuration. toPixels and dpToPx build on
 * convertDimension; pxToDp divides by density directly.
 */
package eu.pelravex.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

public class DisplayUtils {

    public static float convertDimension(float value, int unit, Resources resources) {
        return TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
    }

    public static int pxToDp(float pxValue, Resources resources) {
        final float scale = resources.getDisplayMetrics().density;
        // A zero density would mean dividing by zero, so 0 is returned instead.
        if (FloatUtils.isZero(scale)) {
            return 0;
        }
        // For example, 90 px at density 1.5 gives 60 dp.
        return Math.round(pxValue / scale);
    }

    public static int toPixels(int value, int unit, Resources resources) {
        float result = convertDimension(value, unit, resources);
        // A nonzero value that converts to less than one pixel is raised to 1; otherwise the float
        // is truncated. For example, 1 dp at density 0.75 gives 0.75, returned as 1, and 3 dp at
        // density 1.5 gives 4.5, returned as 4.
        return Math.abs(result) < 1 && Math.abs(value) > 0 ? 1 : (int) result;
    }

    public static int dpToPx(int value, Resources resources) {
        return toPixels(value, TypedValue.COMPLEX_UNIT_DIP, resources);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
