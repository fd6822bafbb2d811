package eu.pelravex.vas.locations.address;

import java.util.Collection;

public class AvailableStreetCheck implements StreetRule {

    private Collection<String> allowedStreets;

    /**
     * The collection is kept as given; a null one makes isRequired throw.
     */
    public AvailableStreetCheck(Collection<String> allowedStreets) {
        this.allowedStreets = allowedStreets;
    }

    // Required when the town key is among the given keys.
    @Override
    public boolean isRequired() {
        return allowedStreets.contains(StreetRecord.getTownKey());
    }
}
