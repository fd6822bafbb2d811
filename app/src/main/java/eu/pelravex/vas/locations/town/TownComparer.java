/*
 * Treats two postcode entries as equal when both their town names and their texts match under
 * StringUtils.equalsIgnoreEmpty.
 */
package eu.pelravex.vas.locations.town;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.base.EqualityChecker;
import eu.pelravex.vas.locations.postcode.PostcodeWithTown;

public class TownComparer implements EqualityChecker<PostcodeWithTown> {

    /**
     * The comparer keeps no state, so this one shared instance can serve every caller without
     * creating new ones.
     */
    public static final TownComparer INSTANCE = new TownComparer();

    @Override
    public boolean isEqual(PostcodeWithTown postcodeWithTown, PostcodeWithTown other) {
        // Both town and text must match under StringUtils.equalsIgnoreEmpty; a null argument
        // always gives false.
        return postcodeWithTown != null && other != null && StringUtils.equalsIgnoreEmpty(postcodeWithTown.getTownName(), other.getTownName()) && StringUtils.equalsIgnoreEmpty(postcodeWithTown.getText(), other.getText());
    }

}
