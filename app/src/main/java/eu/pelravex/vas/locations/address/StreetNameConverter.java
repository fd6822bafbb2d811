/*
 * Turns a street into its name so AddressForm can match adapter items against typed text.
 */
package eu.pelravex.vas.locations.address;

import eu.pelravex.android.Converter;

final class StreetNameConverter implements Converter<StreetInfo, CharSequence> {

	@Override
	public CharSequence convert(StreetInfo input) {
		return input.getName();
	}
	

}
