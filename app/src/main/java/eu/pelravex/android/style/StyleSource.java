/*
 * Style entry that converts its raw value through a given KeyLookup.
 */
package eu.pelravex.android.style;

import eu.pelravex.config.KeyLookup;

public interface StyleSource {
  public <T> T resolve(KeyLookup<? extends T> factpory);
}
