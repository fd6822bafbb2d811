/*
 * Builds the three kinds of tile a schedule page places in its grid: a day header with date and
 * weekday, an hour label, and an event cell. Each method inflates a layout with no parent, so the
 * caller must set the grid layout params afterwards. Each then applies the given style node's
 * background and text colours.
 */
package eu.pelravex.vas.deliverytime.schedule;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.widget.FitBoundsTextView;
import eu.pelravex.vas.utils.DeviceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class TileFactory {
	/**
	 * Upper text size for hour labels, 14 dp in pixels, computed once when the class loads.
	 */
	public static final int maxTextSize = DeviceUtils.dpToPixels(14);

	/** e.g. 23-09 that means september twenty-third */
	private DateFormat dayFormat = new SimpleDateFormat("dd-MM");

	/** abbreviated weekday name, e.g. Wed */
	private DateFormat weekdayFormat = new SimpleDateFormat("EEE");

	/**
	 * No zero padding: TimeOfDay(9, 5) shows as 9-5.
	 */
	private String formatHour(SchedulePage.HourSlot hs) {
		final TimeOfDay hour = hs.getHour();
		return hour.getHour() + "-" + hour.getMinute();
	}

	public View createDayTile(ScheduleDay day, Context context, StyleNode style) {
		LinearLayout res = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.delivery_hours_day_tile, null);
		res.setGravity(Gravity.CENTER);
		TextView dateV = (TextView) res.findViewById(R.id.date);
		TextView dayOfWeekV = (TextView) res.findViewById(R.id.day_of_week);
		style.getStyleable(BackgroundStyle.class).apply(res);
		style.child("Date").getStyleable(TextColorStyle.class).apply(dateV);
		style.child("DayOfWeek").getStyleable(TextColorStyle.class).apply(dayOfWeekV);
		// Both headers format the same date value, using the default locale's patterns.
		dateV.setText(dayFormat.format(day.getDate().getTime()));
		dayOfWeekV.setText(weekdayFormat.format(day.getDate().getTime()));
		return res;
	}

	public View createEventTile(ScheduleEntry event, Context context, StyleNode style) {
		View res = LayoutInflater.from(context).inflate(R.layout.delivery_hours_event_tile, null);
		// Blank filler tiles (null event) and unavailable entries are disabled, so the click
		// listener the page attaches does not fire for them.
		res.setEnabled(event != null && event.isAvailable());
		style.getStyleable(BackgroundStyle.class).apply(res);
		return res;
	}

	public View createHourTile(SchedulePage.HourSlot hourSlot, Context context, StyleNode style) {
		View res = LayoutInflater.from(context).inflate(R.layout.delivery_time_hours_tile, null);
		FitBoundsTextView textView = (FitBoundsTextView) res.findViewById(R.id.hour_text);
		style.getStyleable(BackgroundStyle.class).apply(res);
		style.child("Hour").getStyleable(TextColorStyle.class).apply(textView);
		textView.setText(formatHour(hourSlot));
		textView.setSingleLine();
		textView.setMaxTextSize(maxTextSize);
		return res;
	}

}
