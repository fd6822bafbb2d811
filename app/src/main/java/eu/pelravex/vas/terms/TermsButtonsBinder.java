/*
 * Adds decline and accept buttons to a terms dialog. Either click dismisses the dialog and
 * dispatches a ButtonClickEvent that holds the button code and the terms, packed as
 * BaseTermsListDialogFragment.createArguments packs them. TermsDialogListener reads the terms back
 * from that bundle.
 */
package eu.pelravex.vas.terms;

import android.widget.Button;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.vas.R;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.ui.dialog.DialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

/**
 * Klasa odpowiedzialna za bindowanie buttonów w dialogach regulaminów.
 */
public class TermsButtonsBinder
{
  private BaseDialogFragment dialog;
  private Button acceptButton;
  private Button declineButton;

  public TermsButtonsBinder(BaseDialogFragment dialog)
  {
    this.dialog = dialog;
  }

  void showResult(int code, Terms terms)
  {
    // The terms go under the same key that BaseTermsListDialogFragment.getTerms reads.
    dialog.dismissAndDispatch(new ButtonClickEvent(code, BaseTermsListDialogFragment.createArguments(terms)));
  }

  public void bindButtons(DialogBuilder dialogBuilder, Terms terms)
  {
    // The decline button is added before the accept button, and each listener keeps the terms
    // passed in here.
    declineButton = dialogBuilder.addNegativeButton(R.string.terms_not_accept, new DeclineClickListener(this, terms));
    acceptButton = dialogBuilder.addPositiveButton(R.string.terms_accept, new AcceptClickListener(this, terms));
  }
}
