/*
 * Gives access to the TicketStore holding the tickets chosen on the event plan.
 */
package eu.pelravex.vas.events.plan;

import eu.pelravex.vas.events.plan.tickets.TicketStore;

public interface SelectedTicketsProvider {
	TicketStore getSelectedTickets();
}
