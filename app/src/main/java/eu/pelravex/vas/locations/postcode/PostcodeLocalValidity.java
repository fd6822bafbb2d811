/*
 * Validity that holds when the given field names include the postcode key, "Postcode"; the answer
 * is fixed once, at construction.
 */
package eu.pelravex.vas.locations.postcode;

import java.util.Collection;

public class PostcodeLocalValidity implements Validity {

	private boolean valid;

	public PostcodeLocalValidity(Collection<String> fields) {
		valid = fields.contains(PostcodeModel.postcodeKey());

	}

	@Override
	public boolean isValid() {
		return valid;
	}
}
