/*
 * Negative dialog button handler that reports BUTTON_NEGATIVE with the shown terms to the binder.
 * TermsDialogListener treats any non-positive click like this one as a decline.
 */
package eu.pelravex.vas.terms;

import android.content.DialogInterface;

import eu.pelravex.vas.terms.model.Terms;

class DeclineClickListener implements DialogInterface.OnClickListener
{
  final TermsButtonsBinder binder;
  final Terms terms;

  DeclineClickListener(TermsButtonsBinder binder, Terms terms)
  {
    this.binder = binder;
    this.terms = terms;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    binder.showResult(DialogInterface.BUTTON_NEGATIVE, terms);
  }
}
