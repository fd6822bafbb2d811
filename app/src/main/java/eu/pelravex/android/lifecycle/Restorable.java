/*
 * State holder that can hand out its state and later take it back.
 */
package eu.pelravex.android.lifecycle;

public interface Restorable<S> { 
  void restore(S state);
  S save();
}
