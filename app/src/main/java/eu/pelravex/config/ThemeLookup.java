/*
 * Looks up an object by a theme name and a key.
 */
package eu.pelravex.config;

public interface ThemeLookup {

	public Object lookup(String themeName, String key);
}
