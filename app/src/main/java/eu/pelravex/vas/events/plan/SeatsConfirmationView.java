/*
 * Marker interface with no methods; EventPlanActivity implements it and casts its seats
 * confirmation fragment to it.
 */
package eu.pelravex.vas.events.plan;

public interface SeatsConfirmationView {
}
