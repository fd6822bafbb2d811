/*
 * Receives the repertory event a user picked from a time view.
 */
package eu.pelravex.vas.events.repertory;

import eu.pelravex.vas.events.model.RepertoryEvents;

public interface EventSelectionListener {

	void onEventSelected(RepertoryEvents.Event entry);
}
