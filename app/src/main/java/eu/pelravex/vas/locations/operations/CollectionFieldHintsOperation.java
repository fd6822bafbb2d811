/*
 * Adapts a field-hints runner so callers pass a PostcodeWithTown and get back a Collection of
 * Town. The params converter turns the postcode-with-town into LocationFieldParams before the
 * wrapped runner is called. The result converter turns the LocationFieldHints it produces into
 * towns. MappingOperation does all the work; this class only fixes the type arguments.
 */
package eu.pelravex.vas.locations.operations;

import java.util.Collection;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.locations.model.LocationFieldHints;
import eu.pelravex.vas.locations.model.LocationFieldParams;
import eu.pelravex.vas.locations.postcode.PostcodeWithTown;
import eu.pelravex.vas.locations.town.Town;

public class CollectionFieldHintsOperation
        extends
        MappingOperation<Collection<Town>, PostcodeWithTown, LocationFieldParams, LocationFieldHints> {
    public CollectionFieldHintsOperation(OperationRunner<LocationFieldHints, ? super LocationFieldParams> operation,
            Converter<LocationFieldHints, Collection<Town>> resultMapper, Converter<PostcodeWithTown, LocationFieldParams> paramsMapper) {
        super(operation, resultMapper, paramsMapper);
    }

}
