/*
 * Combines a date picker and a time picker by inflating the datetime_picker layout into this view,
 * centred and stacked vertically. It then hands both pickers out so callers can read or set the
 * date and time.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import net.simonvt.datepicker.DatePicker;

import eu.pelravex.vas.AppResourceIds;

public class DatetimePicker extends LinearLayout {

   private DatePicker datePicker;
   private TimePicker timePicker;

   public DatetimePicker(Context context) {
      super(context);
      inflateViews(context);
   }

   public DatetimePicker(Context context, AttributeSet attrs) {
      super(context,attrs);
      inflateViews(context);
   }

   private void inflateViews(Context context) {
      LayoutInflater inflater = LayoutInflater.from(context);
      // Inflating with this view as the root attaches the layout's children here, so the
      // findViewById calls below find them.
      inflater.inflate(AppResourceIds.LayoutIds.datetime_picker, this);
      datePicker = (DatePicker) findViewById(AppResourceIds.IdRes.datepicker);
      timePicker = (TimePicker) findViewById(AppResourceIds.IdRes.timepicker);
      setGravity(Gravity.CENTER);
      setOrientation(VERTICAL);
   }

   public DatePicker getDatePicker() {
      return datePicker;
   }

   public TimePicker getTimePicker() {
      return timePicker;
   }

}
