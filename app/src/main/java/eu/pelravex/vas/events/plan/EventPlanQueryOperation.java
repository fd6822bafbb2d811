/*
 * Turns event and sector parameters into the network query for an event plan, wrapping them in an
 * EventPlanRequest inside an EventPlanQuery for the inherited request flow.
 */
package eu.pelravex.vas.events.plan;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.events.model.EventPlanQuery;
import eu.pelravex.vas.events.model.EventPlanRequest;
import eu.pelravex.vas.events.model.EventSectorParams;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

class EventPlanQueryOperation extends RequestOperation {

	EventPlanQueryOperation(Loader loader, ContextInfoProvider wih) {
		super(loader, wih);
	}

	protected EventPlanQuery createQuery(EventSectorParams request) {
		return new EventPlanQuery(new EventPlanRequest(request));
	}

	@Override
	protected ContextAware createRequest(Object request) {
		// The cast expects EventSectorParams, the type the requester from EventPlanOperations
		// accepts.
		return createQuery((EventSectorParams) request);
	}
}
