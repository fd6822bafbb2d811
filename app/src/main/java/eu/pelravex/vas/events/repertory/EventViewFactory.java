package eu.pelravex.vas.events.repertory;

import android.content.Context;
import android.view.View;

import eu.pelravex.vas.events.model.RepertoryEvents;

public interface EventViewFactory {

	/**
	 * Builds the view for one event, attached to nothing, so the caller adds it to its own layout.
	 */
	View createView(RepertoryEvents.Event event, Context context);
}
