/*
 * Maps a field-hints response to towns: convert passes the response's hints to the inherited
 * convertHints, while convertValue and toItem each wrap one raw hint as a SimpleTown.
 */
package eu.pelravex.vas.locations.operations.builders;

import java.util.Collection;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.locations.LocationHintConverter;
import eu.pelravex.vas.locations.model.LocationFieldHints;
import eu.pelravex.vas.locations.town.SimpleTown;
import eu.pelravex.vas.locations.town.Town;

public class FieldHintsMapper extends LocationHintConverter<Town> implements Converter<LocationFieldHints, Collection<Town>> {

    @Override
    public Town convertValue(Object value) {
        // convertValue and toItem give the same town for the same value, so either can be used for
        // a single hint.
        return toItem(value);
    }

    @Override
    public Collection<Town> convert(LocationFieldHints source) {
        return convertHints(source.getHints());
    }

    public Town toItem(Object hint) {
        // Each raw hint must be a CharSequence, otherwise the cast throws ClassCastException.
        return new SimpleTown((CharSequence) hint);
    }

}
