/*
 * Postcode rule built from a set of field names: it is valid when the postcode key is present and
 * requires a town when the town key is present. Both flags are fixed at construction.
 */
package eu.pelravex.vas.locations.postcode;

import java.util.Collection;

import eu.pelravex.vas.locations.town.TownMapModel;

public class TownPostcodeValidity extends PostcodeLocalValidity implements PostcodeRule {

	private boolean townRequired;

	public TownPostcodeValidity(Collection<String> fields) {
		super(fields);
		townRequired = fields.contains(TownMapModel.getTownKey());
	}

	@Override
	public boolean isRequired() {
		return townRequired;
	}
}
