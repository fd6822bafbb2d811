package eu.pelravex.vas.locations.operations.builders;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.locations.address.AddressLocation;
import eu.pelravex.vas.locations.town.TownMapModel;

public class KeyedFieldParamsBuilder extends KeyedParamsBuilder {

    @Override
    protected String getKey() {
        return TownMapModel.getTownKey();
    }

    @Override
    protected String getLocationKey(AddressLocation hint) {
        // Uses the town key, and takes the location key from the hint's town name.
        return StringUtils.toStringOrNull(hint.getTownName());
    }

}
