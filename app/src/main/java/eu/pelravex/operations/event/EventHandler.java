/*
 * Callback that receives one event together with its operation handle and query.
 */
package eu.pelravex.operations.event;

import eu.pelravex.operations.LoadHandle;

public interface EventHandler<Event, Q> {
	void handle(Event event, LoadHandle operation, Q query);
}
