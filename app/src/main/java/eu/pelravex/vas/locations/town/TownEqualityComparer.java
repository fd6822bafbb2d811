/*
 * Compares towns by exact, case-sensitive name equality. A null town or null name on either side
 * gives false, so two unnamed towns never match.
 */
package eu.pelravex.vas.locations.town;

import eu.pelravex.vas.base.EqualityChecker;

public class TownEqualityComparer implements EqualityChecker<Town> {

    public static final TownEqualityComparer INSTANCE = new TownEqualityComparer();

    @Override
    public boolean isEqual(Town town, Town other) {
        return town != null && town.getTownName() != null && other != null && other.getTownName() != null && town.getTownName().equals(other.getTownName());
    }

}
