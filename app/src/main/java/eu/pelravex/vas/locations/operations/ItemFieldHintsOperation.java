/*
 * Adapts a field-hints runner so callers pass a single Town and receive a Collection of Town. The
 * Town is converted to LocationFieldParams before the call, and the returned LocationFieldHints
 * are converted to towns. All behaviour comes from MappingOperation.
 */
package eu.pelravex.vas.locations.operations;

import java.util.Collection;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.locations.model.LocationFieldHints;
import eu.pelravex.vas.locations.model.LocationFieldParams;
import eu.pelravex.vas.locations.town.Town;

public class ItemFieldHintsOperation
        extends
        MappingOperation<Collection<Town>, Town, LocationFieldParams, LocationFieldHints> {
    public ItemFieldHintsOperation(OperationRunner<LocationFieldHints, ? super LocationFieldParams> operation,
            Converter<LocationFieldHints, Collection<Town>> resultMapper, Converter<Town, LocationFieldParams> paramsMapper) {
        super(operation, resultMapper, paramsMapper);
    }
}
