/*
 * Maps prefixed hints to street entries by wrapping each raw hint value in a SimpleStreet.
 */
package eu.pelravex.vas.locations.operations.builders;

import eu.pelravex.vas.locations.address.SimpleStreet;
import eu.pelravex.vas.locations.address.StreetInfo;

public class PrefixedLocationMapper extends PrefixedHintsMapper<StreetInfo> {

    @Override
    public StreetInfo convertValue(Object value) {
        return toLocation(value);
    }

    public StreetInfo toLocation(Object hint) {
        // The cast needs each hint to be a CharSequence; any other value throws
        // ClassCastException.
        return new SimpleStreet((CharSequence) hint);
    }

}
