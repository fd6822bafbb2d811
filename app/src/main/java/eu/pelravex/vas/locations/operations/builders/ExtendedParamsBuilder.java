/*
 * Builds plain field params from a PostcodeWithTown, keyed by the town key. The map holds both
 * town entries and postcode entries.
 */
package eu.pelravex.vas.locations.operations.builders;

import java.util.Map;

import eu.pelravex.vas.locations.postcode.Postcode;
import eu.pelravex.vas.locations.postcode.PostcodeWithTown;
import eu.pelravex.vas.locations.postcode.PostcodeWithTownModel;
import eu.pelravex.vas.locations.town.TownMapModel;

public class ExtendedParamsBuilder extends PlainParamsBuilder<PostcodeWithTown> {

    @Override
    protected String getKey() {
        return TownMapModel.getTownKey();
    }

    @Override
    protected void putParams(PostcodeWithTown hint, Map<String, Object> params) {
        // The town entries are written first, and the postcode entries are written after them. If
        // both use the same map key, the postcode value is the one that stays.
        super.putParams(hint, params);
        PostcodeWithTownModel.writeTo((Postcode) hint, params);
    }
}
