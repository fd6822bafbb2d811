/*
 * Builds plain field params from a Town, using the town key and only the town entries.
 */
package eu.pelravex.vas.locations.operations.builders;

import eu.pelravex.vas.locations.town.Town;
import eu.pelravex.vas.locations.town.TownMapModel;

public class DefaultParamsBuilder extends PlainParamsBuilder<Town> {

    @Override
    protected String getKey() {
        return TownMapModel.getTownKey();
    }

}
