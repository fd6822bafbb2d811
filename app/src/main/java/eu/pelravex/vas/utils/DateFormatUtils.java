/*
 * Formats dates and times in the default locale using fixed DateFormat styles, and gives the
 * current time as whole minutes.
 */
package eu.pelravex.vas.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateFormatUtils {
    /**
     * The int cast applies to the seconds count before the division by 60, so 125,000 ms becomes
     * 125 s and then 2 minutes.
     */
    public static int getCurrentMinutes() {
        return (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) / 60;
    }

    public static String getMonthName(int monthNumber) {
        return DateUtils.getMonthString(monthNumber, 30);
    }

    /**
     * Only this overload accepts null, returning an empty string; the other Calendar overloads
     * need a non-null calendar.
     */
    public static String formatDate(Calendar calendar) {
        return calendar == null ? "" : formatDate(calendar.getTime());
    }

    public static String formatDate(Date date) {
        return SimpleDateFormat.getDateInstance(2).format(date);
    }

    public static String formatTime(Calendar time) {
        return formatTime(time.getTime());
    }

    public static String formatTime(Date time) {
        return SimpleDateFormat.getTimeInstance(3).format(time);
    }

    public static String formatDateTime(Calendar calendar) {
        return formatDateTime(calendar.getTime());
    }

    public static String formatDateTime(Date date) {
        return SimpleDateFormat.getDateTimeInstance(2, 3).format(date);
    }
}
