/*
 * Wraps the simonvt DatePicker. It shows the calendar view only where DeviceUtils reports a
 * tablet, and asks the parent to stop intercepting at the start of each touch.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.DeviceUtils;

import net.simonvt.datepicker.DatePicker;

/**
 * {@link DatePicker} descendant which keeps its parent from intercepting
 * touches, so it can be used inside scrollable containers. The calendar view
 * is shown only on tablets.
 * 
 * @see DatePicker#setCalendarViewShown(boolean)
 */
public class ScrollableDatePicker extends DatePicker {

    public ScrollableDatePicker(Context context) {
	// Without attributes, the Sherlock light theme is passed as the default style.
	super(context, null, R.style.Theme_Sherlock_Light);
	configureCalendarView(context);
    }

    public ScrollableDatePicker(Context context, AttributeSet attrs) {
	super(context, attrs);
	configureCalendarView(context);
    }

    public ScrollableDatePicker(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	configureCalendarView(context);
    }

    private void configureCalendarView(Context context) {
	// The calendar view setting is only applied on Honeycomb or later.
	if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
	    setCalendarViewShown(DeviceUtils.isTablet(context));
	}
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
	int action = ev.getActionMasked();
	// Only the down event is checked. The disallow request then stays in force for the rest of
	// that gesture.
	if (action == MotionEvent.ACTION_DOWN) {
	    ViewParent parent = getParent();
	    if (parent != null) {
		parent.requestDisallowInterceptTouchEvent(true);
	    }
	}
	// Always false, so touches still reach the picker's child views.
	return false;
    }
}
