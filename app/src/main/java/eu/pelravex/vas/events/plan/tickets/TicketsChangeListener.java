/*
 * Callback fired after a ticket count changes in the selected store.
 */
package eu.pelravex.vas.events.plan.tickets;

public interface TicketsChangeListener {

	void onTicketsChanged();
}
