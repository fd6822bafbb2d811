/*
 * Tells whether two addresses match on town, street and building, checked in that order by
 * TownEqualityComparer, StreetComparer and equals on the building values.
 */
package eu.pelravex.vas.locations.address;

import eu.pelravex.vas.base.EqualityChecker;
import eu.pelravex.vas.locations.town.TownEqualityComparer;

public class AddressLocationComparer implements EqualityChecker<AddressLocation> {

    public static final AddressLocationComparer INSTANCE = new AddressLocationComparer();
    
    private TownEqualityComparer townComparer = TownEqualityComparer.INSTANCE;
    private StreetComparer streetComparer = StreetComparer.INSTANCE;

    @Override
    public boolean isEqual(AddressLocation address, AddressLocation other) {
        // Any null address or null building makes the result false, so two addresses that both
        // lack a building never count as equal.
        return townComparer.isEqual(address, other) &&
                streetComparer.isEqual(address, other) &&
                address != null && address.getBuilding() != null && other != null && other.getBuilding() != null && address.getBuilding().equals(other.getBuilding());
    }

}
