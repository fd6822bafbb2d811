/*
 * Sits between the terms dialogs and the caller's callback. An accept is passed on only when every
 * entry is selected and is turned into a decline otherwise; declines pass straight through, and
 * clicks on terms go to the fallback handler. create wires both directions: the TermsDialogHelper
 * shows the dialogs and reports their results back to this flow.
 */
package eu.pelravex.vas.terms;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.terms.model.Terms;

/**
 * Obsługa akceptacji regulaminów. Akceptacja jest przekazywana dalej tylko wtedy, gdy wszystkie
 * regulaminy są zaznaczone; w przeciwnym razie regulaminy są odrzucane.
 */
public class TermsFlowPresenter implements TermsCallback, TermsClickHandler
{
  private TermsCallback listener;
  private TermsClickHandler fallbackListener;

  public TermsFlowPresenter(TermsClickHandler fallbackListener, TermsCallback termsCallback)
  {
    this.listener = termsCallback;
    this.fallbackListener = fallbackListener;
  }

  public static TermsFlowPresenter create(TermsCallback termsCallback, DialogManager dialogs, Queue<? super TypedActionResult> actions)
  {
    TermsDialogHelper dialogHelper = new TermsDialogHelper(dialogs, actions);
    TermsFlowPresenter flow = new TermsFlowPresenter(dialogHelper, termsCallback);
    // Wired after construction because the helper and the flow each need a reference to the other.
    dialogHelper.setListener(flow);
    return flow;
  }

  @Override
  public void acceptTerms(Terms terms)
  {
    if (allTermsAccepted(terms))
    {
      listener.acceptTerms(terms);
    } else
    {
      listener.declineTerms(terms);
    }
  }

  /**
   * Replaces the callback, so later results go only to the new one.
   */
  public void setListener(TermsCallback termsCallback)
  {
    this.listener = termsCallback;
  }

  /**
   * An empty entry list counts as all accepted. Example: entries selected as true and false return
   * false at the second entry, so acceptTerms declines.
   */
  private boolean allTermsAccepted(Terms terms)
  {
    for (Terms.SingleTerms st : terms.getEntries())
    {
      if (!st.isSelected())
      {
        return false;
      }
    }
    return true;
  }

  @Override
  public void declineTerms(Terms terms)
  {
    listener.declineTerms(terms);
  }

  @Override
  public void onTermsClicked(Terms terms)
  {
    fallbackListener.onTermsClicked(terms);
  }
}
