/*
 * Turns a looked-up string into a Boolean: only "true", in any letter case, gives true, and
 * anything else, null included, gives false.
 */
package eu.pelravex.vas.style;

import eu.pelravex.config.KeyLookup;

public class BooleanParser implements KeyLookup<Boolean> {
	public static final BooleanParser INSTANCE = new BooleanParser();

	public Boolean parse(String key) {
		return Boolean.valueOf(key);
	}

	@Override
	public Boolean lookup(String key) {
		return parse(key);
	}

}
