/*
 * Base dialog event: an EventType plus an optional Bundle of arguments, which stays null when the
 * one-argument constructor is used.
 */
package eu.pelravex.android.dialog;

import android.os.Bundle;

public class DialogEvent {
  private EventType type;
  private Bundle args;

  public DialogEvent(EventType eventType) {
    this.type = eventType;
  }

  public DialogEvent(EventType eventType, Bundle args) {
    this(eventType);
    this.args = args;
  }

  public EventType getType() {
    return type;
  }

  public Bundle getArgs() {
    return args;
  }
}
