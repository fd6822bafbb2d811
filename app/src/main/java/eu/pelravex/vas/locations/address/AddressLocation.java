package eu.pelravex.vas.locations.address;

import eu.pelravex.vas.locations.town.Town;

/**
 * Combines a town (getTownName), a street (getName, getNote) and a building number.
 */
public interface AddressLocation extends StreetInfo,Town {

    CharSequence getBuilding();

}
