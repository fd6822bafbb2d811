/*
 * Ticket store provider that can also be asked to refresh tickets.
 */
package eu.pelravex.vas.events.plan.tickets;

import eu.pelravex.vas.events.plan.SelectedTicketsProvider;

public interface TicketsRefresher extends SelectedTicketsProvider {
	void refresh();
}
