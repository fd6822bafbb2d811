/*
 * Postcode backed by a value map, stored under the key "Postcode". writeTo puts a postcode's text
 * there, or null when the postcode itself is null. getText reads that entry back as a
 * CharSequence.
 */
package eu.pelravex.vas.locations.postcode;

import java.util.Map;

import eu.pelravex.vas.model.ValueMap;

public class PostcodeModel extends ValueMap implements Postcode{

	public PostcodeModel(Map<String, Object> map){
		super(map);
	}

	public static void writeTo(Postcode postcode, Map<String, Object> map){
		map.put(postcodeKey(), postcode != null ? postcode.getText() : null);
	}

	public static String postcodeKey(){
		return "Postcode";
	}

	@Override
	public CharSequence getText() {
		return getValue(postcodeKey(), CharSequence.class);
	}
}
