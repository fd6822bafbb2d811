/*
 * Exposes a map entry under the "Town" key as a town name; putTown writes that key, storing null
 * when the town is null.
 */
package eu.pelravex.vas.locations.town;

import eu.pelravex.vas.model.ValueMap;

import java.util.Map;

public class TownMapModel extends ValueMap implements Town {
	
	public TownMapModel(Map<String, Object> ds) {
		super(ds);
	}

    public static void putTown(Town town, Map<String, Object> dest){
    	dest.put(getTownKey() , town != null ? town.getTownName() : null);
    }
    
    public static String getTownKey(){
    	return "Town";
    }
    
    @Override
	public CharSequence getTownName(){
		return getValue(getTownKey(), CharSequence.class);
	}
}
