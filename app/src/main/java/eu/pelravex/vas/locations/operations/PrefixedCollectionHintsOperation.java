/*
 * Adapts a prefixed field-hints runner so callers pass an AddressLocation and get back a Pair of
 * towns and a String. The location is converted to LocationFieldParamsWithPrefix before the call.
 * The returned LocationWithPrefixFieldHints are then converted into that pair by the supplied
 * result converter.
 */
package eu.pelravex.vas.locations.operations;

import android.util.Pair;

import java.util.Collection;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.locations.address.AddressLocation;
import eu.pelravex.vas.locations.model.LocationFieldParamsWithPrefix;
import eu.pelravex.vas.locations.model.LocationWithPrefixFieldHints;
import eu.pelravex.vas.locations.town.Town;

public class PrefixedCollectionHintsOperation
        extends MappingOperation<Pair<Collection<Town>, String>, AddressLocation, LocationFieldParamsWithPrefix, LocationWithPrefixFieldHints> {
    public PrefixedCollectionHintsOperation(OperationRunner<LocationWithPrefixFieldHints, ? super LocationFieldParamsWithPrefix> operation,
            Converter<LocationWithPrefixFieldHints, Pair<Collection<Town>, String>> resultMapper,
            Converter<AddressLocation, LocationFieldParamsWithPrefix> paramsMapper) {
        super(operation, resultMapper, paramsMapper);
    }

}
