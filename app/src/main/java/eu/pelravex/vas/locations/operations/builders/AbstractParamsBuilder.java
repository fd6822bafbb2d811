/*
 * Template for turning a hint into location field params. The steps are: fill a fresh map, ask the
 * subclass for the key, then let the subclass create the params object. Subclasses choose the key
 * and the concrete params type, and may add map entries by extending putParams.
 */
package eu.pelravex.vas.locations.operations.builders;

import java.util.HashMap;
import java.util.Map;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.locations.address.StreetRecord;
import eu.pelravex.vas.locations.model.LocationFieldParams;
import eu.pelravex.vas.locations.town.Town;

public abstract class AbstractParamsBuilder<DataType extends Town, Params extends LocationFieldParams> implements Converter<DataType, Params> {
    @Override
    public Params convert(DataType hint) {
        // A new map is made on every call, so params objects built from different hints never
        // share entries.
        HashMap<String, Object> params = new HashMap<String, Object>();
        // putParams runs before create, so create always receives a fully populated map.
        putParams(hint, params);
        return create(getKey(), params, hint);

    }

    protected abstract Params create(String string, Map<String, Object> params, DataType hint);

    protected abstract String getKey();

    /**
     * Overrides must call super to keep the town entries; ExtendedParamsBuilder and
     * NamedParamsBuilder both do so first.
     */
    protected void putParams(DataType hint, Map<String, Object> params) {
        StreetRecord.putTown(hint, params);
    }

}
