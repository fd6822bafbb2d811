/*
 * Builds prefixed params for a street query. It uses the street key, and the location's name
 * serves as the location key.
 */
package eu.pelravex.vas.locations.operations.builders;

import java.util.Map;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.locations.address.AddressLocation;
import eu.pelravex.vas.locations.address.StreetRecord;

public class NamedParamsBuilder extends KeyedParamsBuilder {

    @Override
    protected String getKey() {
        return StreetRecord.getStreetKey();
    }

    @Override
    protected String getLocationKey(AddressLocation hint) {
        // toStringOrNull turns the name into a String for the location key.
        return StringUtils.toStringOrNull(hint.getName());
    }

    @Override
    protected void putParams(AddressLocation hint, Map<String, Object> params) {
        super.putParams(hint, params);
        // getKey serves both as the request key and as the map key. The map holds the name exactly
        // as returned, not converted to a String.
        params.put(getKey(), hint.getName());
    }
}
