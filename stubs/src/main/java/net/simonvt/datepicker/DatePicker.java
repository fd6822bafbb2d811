package net.simonvt.datepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the back-ported date picker widget: the platform DatePicker with the library's own
 * change-listener type. Only the members the app calls; the rest is the platform widget's.
 */
public class DatePicker extends android.widget.DatePicker {

    /** Told of each date the user sets. */
    public interface OnDateChangedListener {
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the date shown and the listener told of later changes (null for none). */
    public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener listener) {
        super.init(year, monthOfYear, dayOfMonth, listener == null ? null
                : (view, y, m, d) -> listener.onDateChanged(this, y, m, d));
    }
}
