/*
 * A style source for one attribute value. The constructor splits a reference into type and name
 * once, and resolve chooses between the theme lookup and the caller's converter.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.android.style.StyleSource;
import eu.pelravex.config.KeyLookup;
import eu.pelravex.config.ThemeLookup;

/**
 * Value that is either parsed directly or, when written as "?type/name", resolved lazily
 * through the reference resolver and cached.
 */
public class ThemeReference implements StyleSource {
	private ThemeLookup resolver;

	private String rawValue;

	private boolean isReference;

	private String resourceType;

	private String resourceName;

	private Object cached;

	public ThemeReference(String value, ThemeLookup resolver) {
		this.rawValue = value;
		this.resolver = resolver;
		this.isReference = value.startsWith("?");

		if (isReference) {
			// Example: ?color/accent gives type color and name accent. A value that starts with ?
			// but has no slash makes substring(1, -1) throw StringIndexOutOfBoundsException.
			int slashIndex = value.indexOf('/');
			resourceType = value.substring(1, slashIndex);
			resourceName = value.substring(slashIndex + 1);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> T resolve() {
		// A null result is not cached, so the lookup runs again on the next call.
		if (cached == null) {
			cached = resolver.lookup(resourceType, resourceName);
		}

		return (T) cached;
	}

	@Override
	public <T> T resolve(KeyLookup<? extends T> lookup) {
		return isReference ? this.<T> resolve() : lookup.lookup(rawValue);
	}
}
