/*
 * Marks a host of the selected-ticket store; EventPlanActivity implements it and returns its own
 * store.
 */
package eu.pelravex.vas.events.plan;

public interface SelectedTicketsHost extends SelectedTicketsProvider {
}
