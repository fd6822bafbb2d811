/*
 * Contract for cutting a seat list down to a given maximum size.
 */
package eu.pelravex.vas.events.plan.seats;

public interface SeatListLimiter {

	void truncateSeats(int maximum);
}
