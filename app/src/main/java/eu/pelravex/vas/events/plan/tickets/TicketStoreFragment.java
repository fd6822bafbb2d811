/*
 * Retained fragment that keeps ticket selections across configuration changes, so chosen counts
 * outlive recreation of the activity.
 */
package eu.pelravex.vas.events.plan.tickets;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import eu.pelravex.vas.events.model.EventPlan;

import java.util.ArrayList;
import java.util.List;

public class TicketStoreFragment extends Fragment implements TicketStore {

	private boolean loaded = false;

	private List<TicketSelection> selections = new ArrayList<TicketSelection>();

	public void addSelection(TicketSelection selection) {
		selections.add(selection);
	}

	@Override
	public void setTickets(List<EventPlan.TicketDef> tickets) {
		// Set before the list is walked, so an empty ticket list still counts as loaded.
		loaded = true;

		for (EventPlan.TicketDef ticket : tickets)
			addSelection(new TicketSelection(ticket));
	}

	@Override
	public List<TicketSelection> getSelections() {
		// Returns the live list, so callers see and change the same TicketSelection objects that
		// the total is summed from.
		return selections;
	}

	@Override
	public int getTotalCount() {
		// Sums the counts of all selections; there are none gives 0, and counts 2 and 3 give 5.
		int total = 0;
		for (TicketSelection selection : selections)
			total += selection.getCount();
		return total;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}
}
