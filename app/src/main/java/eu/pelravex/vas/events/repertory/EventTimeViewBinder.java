/*
 * Builds the start-time view for a repertory event from the event_time layout. Events in the past
 * or without free seats get a struck-through, non-clickable view; others get a clickable one whose
 * EventClickListener passes the event to the selection listener. The time text follows the
 * device's time format, and the Event/Time text color style, looked up once in the constructor, is
 * applied to every view.
 */
package eu.pelravex.vas.events.repertory;

import android.content.Context;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.events.model.RepertoryEvents.Event;

class EventTimeViewBinder implements EventViewFactory {

	/**
	 * Package-visible so EventClickListener can read it when a click arrives.
	 */
	EventSelectionListener listener;

	private TextColorStyle timeStyle;

	public EventTimeViewBinder(EventSelectionListener eventSelectionListener, StyleChildren stylesheet) {
		this.listener = eventSelectionListener;
		timeStyle = stylesheet.child("Event").child("Time").getStyleable(TextColorStyle.class);
	}

	private View.OnClickListener createClickListener(Event event) {
		return new EventClickListener(this, event);
	}

	private TextView createTimeView(Context context) {
		return (TextView) View.inflate(context, LayoutIds.event_time, null);
	}

	private TextView createStruckTimeView(Context context) {
		TextView timeView = createTimeView(context);
		// ORs the strike flag into the existing paint flags so the other flags are kept.
		timeView.setPaintFlags(timeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		return timeView;
	}

	private TextView createClickableTimeView(Event event, Context context) {
		TextView timeView = createTimeView(context);
		timeView.setClickable(true);
		timeView.setOnClickListener(createClickListener(event));
		return timeView;
	}

	private String formatTime(Event event, Context context) {
		// getTimeFormat follows the user's 12- or 24-hour setting, so a start at 18:30 may show as
		// 6:30 PM.
		return DateFormat.getTimeFormat(context).format(event.getStartTime().getTime());
	}

	@Override
	public View createView(Event event, Context context) {
		TextView timeView;
		// past or sold-out events are struck through and cannot be selected
		if (event.isPassed() || !event.isFreeSeats())
			timeView = createStruckTimeView(context);
		else
			timeView = createClickableTimeView(event, context);
		timeView.setText(formatTime(event, context));
		timeStyle.apply(timeView);
		return timeView;
	}
}
