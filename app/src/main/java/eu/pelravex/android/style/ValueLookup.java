/*
 * Looks up a named style value and converts it with a KeyLookup.
 */
package eu.pelravex.android.style;

import eu.pelravex.config.KeyLookup;

public interface ValueLookup {
  public <T> T lookup(String name, KeyLookup<? extends T> factpory);
}
