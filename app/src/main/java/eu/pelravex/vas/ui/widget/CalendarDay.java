/*
 * Displays a date's day of month and month name in two child text views that are found after
 * inflation. setDate and onFinishInflate both call update, which does nothing until a date and
 * both views exist, so the two can run in either order. showMonth decides whether the month view
 * is shown.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.utils.DateFormatUtils;

public class CalendarDay extends FrameLayoutChildInCenter {
    private boolean showMonth = true;
    private Calendar date;
    private TextView dayView, monthView;

    public CalendarDay(Context context) {
        super(context);
    }

    public CalendarDay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarDay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * For a Calendar set to 7 March, the day view shows "7" and the month view shows
     * DateFormatUtils' name for index 2, because Calendar.MONTH counts from zero. A hidden month
     * uses INVISIBLE, so it keeps its space.
     */
    protected void update() {
        if (date == null || !hasViews())
        {
            return;
        }
        dayView.setText(getDayText());
        if (showMonth)
        {
            monthView.setVisibility(VISIBLE);
            monthView.setText(getMonthText());
        }else{
            monthView.setVisibility(INVISIBLE);
        }
    }

    protected String getMonthText() {
        return DateFormatUtils.getMonthName(date.get(Calendar.MONTH));
    }

    protected String getDayText() {
        return String.valueOf(date.get(Calendar.DAY_OF_MONTH));
    }

    protected boolean hasViews() {
        return dayView != null && monthView != null;
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        dayView = (TextView)findViewById(AppResourceIds.IdRes.day);
        monthView = (TextView)findViewById(AppResourceIds.IdRes.month);
        update();
    }

    public void setDate(Calendar date) {
        this.date = date;
        update();
    }

    /**
     * Hides the month with GONE, which frees its space. A later update with showMonth false
     * switches it to INVISIBLE, which takes the space back.
     */
    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
        if((hasViews()))
            monthView.setVisibility(showMonth ? VISIBLE : GONE);
    }
}
