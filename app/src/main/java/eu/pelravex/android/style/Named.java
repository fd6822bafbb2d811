/*
 * Interface for objects that expose a name string.
 */
package eu.pelravex.android.style;

public interface Named {
    String getName();
}
