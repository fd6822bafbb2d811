/*
 * Supplies one location map as the "Location" query parameter; the map is stored as given and read
 * only when configure runs.
 */
package eu.pelravex.vas.locations.model;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

import java.util.Map;

public class LocationParams implements Configurer {
	private final java.util.Map<String, Object> location;

	public LocationParams(Map<String, Object> location) {
		super();
		this.location = location;
	}

	@Override
	public void configure(Parameters parameters) {
		parameters.addParameter("Location", location);

	}

}
