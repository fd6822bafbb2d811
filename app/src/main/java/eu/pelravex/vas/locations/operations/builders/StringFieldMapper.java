/*
 * Maps prefixed hints to towns by wrapping each raw hint value in a SimpleTown.
 */
package eu.pelravex.vas.locations.operations.builders;

import eu.pelravex.vas.locations.town.SimpleTown;
import eu.pelravex.vas.locations.town.Town;

public class StringFieldMapper extends PrefixedHintsMapper<Town> {

    @Override
    public Town convertValue(Object value) {
        return toItem(value);
    }

    public Town toItem(Object hint) {
        // Each hint must be a CharSequence, or the cast throws ClassCastException.
        return new SimpleTown((CharSequence) hint);
    }

}
