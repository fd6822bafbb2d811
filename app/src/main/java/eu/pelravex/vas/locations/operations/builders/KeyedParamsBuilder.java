/*
 * Base for builders that produce prefixed params from an AddressLocation. Each subclass supplies a
 * location key that is passed as the third constructor argument.
 */
package eu.pelravex.vas.locations.operations.builders;

import java.util.Map;

import eu.pelravex.vas.locations.address.AddressLocation;
import eu.pelravex.vas.locations.model.LocationFieldParamsWithPrefix;

public abstract class KeyedParamsBuilder extends AbstractParamsBuilder<AddressLocation, LocationFieldParamsWithPrefix> {

    @Override
    protected LocationFieldParamsWithPrefix create(String key, Map<String, Object> params, AddressLocation hint) {
        // getLocationKey is called after putParams, inside convert. If it returns null, that null
        // is passed on.
        return new LocationFieldParamsWithPrefix(key, params, getLocationKey(hint));
    }

    protected abstract String getLocationKey(AddressLocation hint);

}
