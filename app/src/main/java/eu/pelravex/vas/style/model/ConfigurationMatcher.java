/*
 * Accepts a configuration only when an expected value is registered for its type and equals the
 * configuration's value exactly.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.config.ConfigurationFilter;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationMatcher<T extends BasicConfiguration> implements ConfigurationFilter<T> {
	
	private Map<String, String> expectedValues = new HashMap<String, String>();
	
	public void putExpectedValue(String type, String value) {
		expectedValues.put(type, value);
	}

	@Override
	public boolean accept(T configuration) {
		String type = configuration.getType();
		String value = expectedValues.get(type);
		// Example: with color mapped to dark, a configuration of type color with value dark
		// passes, one with value light fails, and any unregistered type fails.
		return value != null ? value.equals(configuration.getValue()) : false;
	}
}
