/*
 * On each ACTION_DOWN, asks the parent to stop intercepting touches for the rest of that gesture,
 * so the picker keeps its drag.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.TimePicker;

/**
 * {@link TimePicker} which keeps its parent (the picker dialog's scroll view) from intercepting
 * its touch gestures, as {@link ScrollableDatePicker} does for dates.
 */
public class ScrollableTimePicker extends TimePicker {

    public ScrollableTimePicker(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // False lets the events reach the picker's child views, whatever the action.
        return false;
    }
}
