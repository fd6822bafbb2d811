/*
 * Holds a value per ViewState in an EnumMap; a state that was never put reads as null, and putting
 * a state again overwrites it.
 */
package eu.pelravex.android.style;

import java.util.EnumMap;
import java.util.Map;

public class StateMap<T> {
  private Map<ViewState, T> values = new EnumMap<ViewState, T>(ViewState.class);

  public StateMap() {
  }

  /**
   * Fills only NORMAL and PRESSED.
   */
  public StateMap(T normal, T pressed) {
    values.put(ViewState.NORMAL, normal);
    values.put(ViewState.PRESSED, pressed);
  }

  public T get(ViewState state) {
    return values.get(state);
  }

  public void put(ViewState state, T value) {
    values.put(state, value);
  }

  public boolean containsValue(T value) {
    return values.containsValue(value);
  }
}
