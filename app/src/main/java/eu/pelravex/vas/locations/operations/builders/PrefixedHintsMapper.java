/*
 * Converts prefixed field hints into a Pair. The first element is the converted hint collection
 * and the second is the prefix. Subclasses supply convertValue to choose the item type.
 */
package eu.pelravex.vas.locations.operations.builders;

import android.util.Pair;

import java.util.Collection;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.locations.LocationHintConverter;
import eu.pelravex.vas.locations.model.LocationWithPrefixFieldHints;

public abstract class PrefixedHintsMapper<DataType> extends LocationHintConverter<DataType> implements Converter<LocationWithPrefixFieldHints, Pair<Collection<DataType>, String>> {

    @Override
    public Pair<Collection<DataType>, String> convert(LocationWithPrefixFieldHints source) {
        // convertHints comes from LocationHintConverter. getPrefix is copied into the pair as it
        // is.
        return new Pair<Collection<DataType>, String>(convertHints(source.getHints()), source.getPrefix());
    }

}
