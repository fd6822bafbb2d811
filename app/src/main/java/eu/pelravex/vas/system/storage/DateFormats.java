/*
 * Converts between a Calendar and text in the form "yyyy-MM-dd HH:mm:ss" in the default time zone,
 * passing null through unchanged.
 */
package eu.pelravex.vas.system.storage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Date formats and conversion.
 */
public class DateFormats {

    public static String format(Calendar date) {
        return date!=null ? newFormatter().format(date.getTime()) : null;
    }

    private static SimpleDateFormat newFormatter() {
        // A new formatter is made per call, so no SimpleDateFormat, which is not thread-safe, is
        // shared.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Returns null for null or unparseable text; parse(String) accepts a valid prefix and ignores
     * any text after it.
     */
    public static Calendar parse(String dateStr) {
        Calendar result = null;
        if (dateStr != null) {
            try {
                Date date = newFormatter().parse(dateStr);
                result = new GregorianCalendar();
                result.setTime(date);
            } catch (ParseException e) {
                // return null
            }
        }
        return result;
    }
}
