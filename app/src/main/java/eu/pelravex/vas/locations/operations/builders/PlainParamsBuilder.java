/*
 * Base for builders that produce plain LocationFieldParams from any Town subtype.
 */
package eu.pelravex.vas.locations.operations.builders;

import java.util.Map;

import eu.pelravex.vas.locations.model.LocationFieldParams;
import eu.pelravex.vas.locations.town.Town;

public abstract class PlainParamsBuilder<DataType extends Town> extends AbstractParamsBuilder<DataType, LocationFieldParams> {

    @Override
    protected LocationFieldParams create(String key, Map<String, Object> params, DataType hint) {
        return new LocationFieldParams(key, params);
    }

}
