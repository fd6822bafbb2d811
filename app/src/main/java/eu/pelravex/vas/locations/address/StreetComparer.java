/*
 * Compares two streets by name. A null street or null name on either side gives false before
 * StringUtils.equalsIgnoreEmpty is reached, so two unnamed streets never match.
 */
package eu.pelravex.vas.locations.address;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.base.EqualityChecker;

public class StreetComparer implements EqualityChecker<StreetInfo> {

    public static final StreetComparer INSTANCE = new StreetComparer();

    @Override
    public boolean isEqual(StreetInfo street, StreetInfo other) {
        return street != null && other != null
                && street.getName() != null && other.getName() != null
                && StringUtils.equalsIgnoreEmpty(street.getName(), other.getName());
    }

}
