/*
 * Works like the town variant, but yields street entries. Callers pass an AddressLocation, which
 * is converted to LocationFieldParamsWithPrefix. The runner's LocationWithPrefixFieldHints are
 * then converted into a Pair of a StreetInfo collection and a String. MappingOperation supplies
 * all of the behaviour.
 */
package eu.pelravex.vas.locations.operations;

import android.util.Pair;

import java.util.Collection;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.locations.address.AddressLocation;
import eu.pelravex.vas.locations.address.StreetInfo;
import eu.pelravex.vas.locations.model.LocationFieldParamsWithPrefix;
import eu.pelravex.vas.locations.model.LocationWithPrefixFieldHints;

public class PrefixedLocationHintsOperation
        extends
        MappingOperation<Pair<Collection<StreetInfo>, String>, AddressLocation, LocationFieldParamsWithPrefix, LocationWithPrefixFieldHints> {
    public PrefixedLocationHintsOperation(OperationRunner<LocationWithPrefixFieldHints, ? super LocationFieldParamsWithPrefix> operation,
            Converter<LocationWithPrefixFieldHints, Pair<Collection<StreetInfo>, String>> resultMapper,
            Converter<AddressLocation, LocationFieldParamsWithPrefix> paramsMapper) {
        super(operation, resultMapper, paramsMapper);
    }

}
