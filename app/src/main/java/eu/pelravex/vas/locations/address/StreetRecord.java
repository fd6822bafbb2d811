/*
 * Reads and writes an address in a string-keyed map, with the town under TownMapModel's key and
 * the street name under the "Street" key. putLocation stores only those two values, and getNote
 * and getBuilding always return null, so a building does not survive a round trip through the map.
 */
package eu.pelravex.vas.locations.address;

import eu.pelravex.vas.locations.town.TownMapModel;

import java.util.Map;

public class StreetRecord extends TownMapModel implements AddressLocation {
	
	public StreetRecord(Map<String, Object> ds) {
		super(ds);
	}

    public static void putStreet(StreetInfo street, Map<String, Object> dest){
    	dest.put(getStreetKey() , street != null ? street.getName() : null);
    }
    
    public static void putLocation(AddressLocation location, Map<String, Object> dest){
        putTown(location, dest);
        putStreet(location, dest);
    }
    
    public static String getStreetKey(){
    	return "Street";
    }

	@Override
	public CharSequence getName() {
		return getValue(getStreetKey(), CharSequence.class);
	}

	@Override
	public String getNote() {
		return null;
	}

	@Override
	public CharSequence getBuilding() {
		return null;
	}
	
}
