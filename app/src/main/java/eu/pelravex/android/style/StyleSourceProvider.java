/*
 * Finds the value lookup for a dotted style name.
 */
package eu.pelravex.android.style;

public interface StyleSourceProvider {
  ValueLookup lookupSource(String name);
}
