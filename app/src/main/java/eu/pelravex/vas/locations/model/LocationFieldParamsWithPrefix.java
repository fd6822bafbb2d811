/*
 * Field parameters plus a prefix that a request keeps for itself, since the inherited configure
 * does not add it.
 */
package eu.pelravex.vas.locations.model;

public class LocationFieldParamsWithPrefix extends LocationFieldParams {

	private String prefix;

	public LocationFieldParamsWithPrefix(LocationFieldParams other) {
		// Copies the field code and location only; the prefix stays null.
		super(other);
	}

	public LocationFieldParamsWithPrefix(String fieldCode, java.util.Map<String, Object> currentLocation,
			String prefix) {
		super(fieldCode, currentLocation);
		this.prefix = prefix;
	}

	public String getPrefix() {
		return prefix;
	}
}
