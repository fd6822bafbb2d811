/*
 * Dialog event that records which button was pressed, as an integer id, with optional Bundle
 * arguments.
 */
package eu.pelravex.android.dialog;

import android.os.Bundle;

public class ButtonClickEvent extends DialogEvent {
  private int buttonId;

  public ButtonClickEvent(int buttonId) {
    this(buttonId, null);
  }

  public ButtonClickEvent(int buttonId, Bundle args) {
    super(EventType.BUTTON_CLICKED, args);
    this.buttonId = buttonId;
  }

  public int getButtonId() {
    return buttonId;
  }
}
