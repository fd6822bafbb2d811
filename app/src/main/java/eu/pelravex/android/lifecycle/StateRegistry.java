/*
 * Accepts a Restorable under a name so its state can be saved and restored.
 */
package eu.pelravex.android.lifecycle;

public interface StateRegistry {
  void register(String name, Restorable restorable);
}
