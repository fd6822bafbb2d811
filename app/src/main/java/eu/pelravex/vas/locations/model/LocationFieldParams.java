/*
 * Supplies the field code and the current location map as the "FieldCode" and "CurrentLocation"
 * query parameters when a request is configured. The copy constructor shares the same map object
 * instead of copying it.
 */
package eu.pelravex.vas.locations.model;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

public class LocationFieldParams implements Configurer {
	private final String fieldCode;
	private java.util.Map<String, Object> currentLocation;

	protected LocationFieldParams(LocationFieldParams other) {
		this(other.fieldCode, other.currentLocation);
	}

	public LocationFieldParams(String fieldCode, java.util.Map<String, Object> currentLocation) {
		this.fieldCode = fieldCode;
		this.currentLocation = currentLocation;
	}

	@Override
	public void configure(Parameters parameters) {
		parameters.addParameter("FieldCode", fieldCode);
		parameters.addParameter("CurrentLocation", currentLocation);
	}
}
