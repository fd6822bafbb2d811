/*
 * Holds the tickets a user picks for an event: each TicketSelection pairs a ticket definition with
 * a chosen count that starts at zero, and the store reports whether tickets were set and the
 * summed count.
 */
package eu.pelravex.vas.events.plan.tickets;

import eu.pelravex.vas.events.model.EventPlan;

import java.util.List;

public interface TicketStore {

	public class TicketSelection {

		private int count = 0;

		private EventPlan.TicketDef ticketDef;

		public TicketSelection(EventPlan.TicketDef ticketDef) {
			this.ticketDef = ticketDef;
		}

		public EventPlan.TicketDef getTicketDef() {
			return ticketDef;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public int getCount() {
			return count;
		}
	}

	void setTickets(List<EventPlan.TicketDef> tickets);

	boolean isLoaded();

	List<TicketSelection> getSelections();

	int getTotalCount();
}
