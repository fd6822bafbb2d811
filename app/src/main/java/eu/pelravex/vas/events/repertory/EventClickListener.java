/*
 * Click handler for one event time view; it forwards its event to the binder's selection listener,
 * read at click time.
 */
package eu.pelravex.vas.events.repertory;

import android.view.View;

import eu.pelravex.vas.events.model.RepertoryEvents.Event;

class EventClickListener implements View.OnClickListener {

	final EventTimeViewBinder binder;

	final Event event;

	EventClickListener(EventTimeViewBinder binder, Event event) {
		this.binder = binder;
		this.event = event;
	}

	@Override
	public void onClick(View view) {
		binder.listener.onEventSelected(event);
	}
}
