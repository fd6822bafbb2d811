/*
 * Formats Calendar or Date values as locale-dependent strings: medium dates, short times, and
 * medium dates with short times. The Calendar overloads convert with getTime and delegate to the
 * Date overloads. Only formatDate(Calendar) accepts null, returning an empty string.
 */
package eu.pelravex.android.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormats {

    public static String formatDate(Calendar date) {
        if (date == null) {
            return "";
        }
        return formatDate(date.getTime());
    }

    public static String formatDate(Date date) {
        // A new formatter is made on each call, so callers share no formatter state.
        DateFormat format = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);
        return format.format(date);
    }

    public static String formatTime(Calendar date) {
        // Unlike formatDate, this does not check for a null Calendar.
        return formatTime(date.getTime());
    }

    public static String formatTime(Date date) {
        DateFormat format = SimpleDateFormat.getTimeInstance(DateFormat.SHORT);
        return format.format(date);
    }

    public static String formatDateTime(Calendar date) {
        return formatDateTime(date.getTime());
    }

    public static String formatDateTime(Date date) {
        DateFormat format = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        return format.format(date);
    }

}
