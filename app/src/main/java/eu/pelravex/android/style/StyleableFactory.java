/*
 * Builds a Styleable from a value lookup, which can be null.
 */
package eu.pelravex.android.style;

public interface StyleableFactory<T extends Styleable> {
  T create(ValueLookup styleSource);
}
