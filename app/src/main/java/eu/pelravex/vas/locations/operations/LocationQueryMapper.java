/*
 * Converts plain location field params into the prefixed params type by wrapping them.
 * LocationOperations uses it to feed plain params into the prefixed field-hints query.
 */
package eu.pelravex.vas.locations.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.locations.model.LocationFieldParams;
import eu.pelravex.vas.locations.model.LocationFieldParamsWithPrefix;

final class LocationQueryMapper implements Converter<LocationFieldParams, LocationFieldParamsWithPrefix> {
    @Override
    public LocationFieldParamsWithPrefix convert(LocationFieldParams source) {
        return new LocationFieldParamsWithPrefix(source);
    }
}
