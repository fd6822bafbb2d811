/*
 * Carries an event id and an optional sector id into a request, writing them as the EventID and
 * SectorID parameters when configured.
 */
package eu.pelravex.vas.events.model;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

public class EventSectorParams implements Configurer {
	private long eventId;
	/**
	 * Boxed so it can be null, which EventPlanActivity passes when it gives no sector.
	 */
	private Long sectorId;

	public EventSectorParams(long eventId, Long sectorId) {
		super();
		this.eventId = eventId;
		this.sectorId = sectorId;
	}

	@Override
	public void configure(Parameters request) {
		request.addParameter("EventID", eventId);
		request.addParameter("SectorID", sectorId);

	}

}
