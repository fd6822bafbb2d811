/*
 * Turns a town into its name so AddressForm can match adapter items against typed text.
 */
package eu.pelravex.vas.locations.address;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.locations.town.Town;

final class TownNameConverter implements Converter<Town, CharSequence> {

	@Override
	public CharSequence convert(Town input) {
		return input.getTownName();
	}
	

}
