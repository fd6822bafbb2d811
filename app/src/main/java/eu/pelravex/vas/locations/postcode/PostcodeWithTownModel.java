/*
 * Postcode-and-town value backed by a map. writeTo stores the postcode text under the postcode
 * key, then the town through TownMapModel. getTownName reads the town key back as a CharSequence.
 */
package eu.pelravex.vas.locations.postcode;

import java.util.Map;

import eu.pelravex.vas.locations.town.TownMapModel;

public class PostcodeWithTownModel extends PostcodeModel implements
		PostcodeWithTown {

	public PostcodeWithTownModel(Map<String, Object> map) {
		super(map);
	}

	public static void writeTo(PostcodeWithTown data, Map<String, Object> map) {
		// The cast selects PostcodeModel's writeTo; without it, overload resolution would pick
		// this method again and recurse.
		writeTo((Postcode) data, map);
		TownMapModel.putTown(data, map);
	}

	@Override
	public CharSequence getTownName() {
		return getValue(TownMapModel.getTownKey(), CharSequence.class);

	}

}
