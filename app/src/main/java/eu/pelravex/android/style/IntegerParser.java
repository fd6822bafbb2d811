/*
 * Parses decimal strings into Integers. INSTANCE lets style lookups resolve attributes as numbers,
 * and a non-numeric string makes Integer.parseInt throw NumberFormatException.
 */
package eu.pelravex.android.style;

import eu.pelravex.config.KeyLookup;

public class IntegerParser implements KeyLookup<Integer> {
    public static final IntegerParser INSTANCE = new IntegerParser();

    public Integer parseInteger(String value) {
        return Integer.parseInt(value);
    }

    @Override
    public Integer lookup(String key) {
        return parseInteger(key);
    }
}
