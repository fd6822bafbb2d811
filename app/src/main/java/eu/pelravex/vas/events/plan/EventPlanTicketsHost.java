/*
 * Marks a host able to hand out the selected-ticket store; EventPlanActivity implements it.
 */
package eu.pelravex.vas.events.plan;

public interface EventPlanTicketsHost extends SelectedTicketsProvider {
}
