/*
 * Splits the single onDialogEvent callback into one empty hook per event type, so subclasses
 * override only the hooks they need. The event's type decides both the hook and the cast, so a
 * BUTTON_CLICKED event must be a ButtonClickEvent and an ITEM_SELECTED event must be an
 * ItemSelectedEvent.
 */
package eu.pelravex.android.dialog;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

public class DialogEventAdapter implements DialogListener {
  /**
   * When true, the negative button goes to onUnknownEvent instead of onButtonClicked; the
   * no-argument constructor leaves it false.
   */
  private boolean cancelOnNegative;

  public DialogEventAdapter() {
  }

  public DialogEventAdapter(boolean cancelOnNegative) {
    this.cancelOnNegative = cancelOnNegative;
  }

  private void dispatchButton(DialogEvent event, DialogFragment dialog, ButtonClickEvent btnEvent) {
    int which = btnEvent.getButtonId();
    if (cancelOnNegative && which == DialogInterface.BUTTON_NEGATIVE) {
      onUnknownEvent(event, dialog);
    } else {
      onButtonClicked(btnEvent, which, dialog);
    }
  }

  public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment dialog) {
  }

  @Override
  public void onDialogEvent(DialogEvent event, DialogFragment dialog) {
    switch (event.getType()) {
      case BUTTON_CLICKED:
        dispatchButton(event, dialog, (ButtonClickEvent)event);
        break;
      case ITEM_SELECTED:
        onItemSelected((ItemSelectedEvent)event, dialog);
        break;
      case CUSTOM:
        onCustomEvent(event, dialog);
        break;
      // CANCELLED has no case of its own and lands here, as does a negative click when
      // cancelOnNegative is set.
      default:
        onUnknownEvent(event, dialog);
        break;
    }
  }

  public void onItemSelected(ItemSelectedEvent event, DialogFragment dialog) {
  }

  protected void onCustomEvent(DialogEvent event, DialogFragment dialog) {
  }

  public void onUnknownEvent(DialogEvent event, DialogFragment dialog) {
  }
}
