/*
 * Static helpers that choose between newer and older Android calls by checking the running SDK
 * level through isSdkAtLeast. Also fills an ArrayAdapter in bulk.
 */
package eu.pelravex.android.utils;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RemoteViews;

import java.util.Collection;

public class CompatUtils {

	@SuppressWarnings("deprecation")
	public static Point getDisplaySize(final Display display) {
		Point size = new Point();
		// getSize is used from HONEYCOMB_MR2 onward; older levels read width and height
		// separately.
		if(isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB_MR2)){
			display.getSize(size);
		} else {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		return size;
	}

	public static void setRemoteAdapter(int id, RemoteViews row, Intent intent, int widget) {
		// ICE_CREAM_SANDWICH and later use the two-argument form; older levels use the overload
		// that takes id first.
		if (isSdkAtLeast(Build.VERSION_CODES.ICE_CREAM_SANDWICH)){
			row.setRemoteAdapter(widget, intent);
		} else {
			row.setRemoteAdapter(id, widget, intent);
		}
	}

	@SuppressWarnings("deprecation")
	public static void setBackgroundCompat(final View view, final Drawable drawable) {
	    // setBackground is used from JELLY_BEAN onward; older levels fall back to the deprecated
	    // setBackgroundDrawable, hence the suppression.
	    if (isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
	        view.setBackground(drawable);
	    } else {
	        view.setBackgroundDrawable(drawable);
	    }
	}

    /**
     * Notifies observers once, after all items are added.
     */
    public static <T> void fillAdapter(final Collection<? extends T> input, final ArrayAdapter<T> adapter) {
        fillAdapter(input, adapter, true);
    }

    public static <T> void fillAdapter(final Collection<? extends T> input, final ArrayAdapter<T> adapter, final boolean notify) {
        // Switching off automatic notification keeps each add from notifying observers. With
        // notify false, the adapter stays silent until the caller calls notifyDataSetChanged.
        adapter.setNotifyOnChange(false);
        for (T value : input) {
            adapter.add(value);
        }
        if(notify) adapter.notifyDataSetChanged();
    }

	/**
	 * Compares against Build.VERSION.SDK_INT; for example, on level 16 a check for JELLY_BEAN (16)
	 * passes.
	 */
	public static boolean isSdkAtLeast(int sdkVersion) {
		return Build.VERSION.SDK_INT >= sdkVersion;
	}
}
