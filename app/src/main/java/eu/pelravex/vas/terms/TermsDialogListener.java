/*
 * Dialog presenter that turns terms dialog events into TermsCallback calls. A positive button
 * means accept; any other button or unknown event means decline, and in each case the terms are
 * read back from the event arguments. Nothing is reported while no listener is set.
 */
package eu.pelravex.vas.terms;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.terms.model.Terms;

public abstract class TermsDialogListener extends BaseTermsDialogPresenter
{
  private TermsCallback listener;

  public TermsDialogListener(DialogManager dialogs, Queue<? super TypedActionResult> actions)
  {
    super(dialogs, actions);
  }

  /**
   * Reads the terms from the event's arguments bundle and does not show anything.
   */
  private Terms showDialog(DialogEvent event)
  {
    return BaseTermsListDialogFragment.getTerms(event.getArgs());
  }

  @Override
  public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment dialog)
  {
    if (listener != null)
    {
      if (which == DialogInterface.BUTTON_POSITIVE)
      {
        listener.acceptTerms(showDialog(event));
      } else
      {
        // Negative and other non-positive clicks are routed through onUnknownEvent, so they count
        // as a decline.
        onUnknownEvent(event, dialog);
      }
    }
  }

  public void setListener(TermsCallback listener)
  {
    this.listener = listener;
  }

  @Override
  public void onUnknownEvent(DialogEvent event, DialogFragment dialog)
  {
    if (listener != null)
    {
      listener.declineTerms(showDialog(event));
    }
  }
}
