/*
 * Positive dialog button handler that reports BUTTON_POSITIVE together with the shown terms to the
 * binder. The binder then dismisses the dialog and dispatches a click event that carries the
 * terms.
 */
package eu.pelravex.vas.terms;

import android.content.DialogInterface;

import eu.pelravex.vas.terms.model.Terms;

class AcceptClickListener implements DialogInterface.OnClickListener
{
  final TermsButtonsBinder binder;
  final Terms terms;

  AcceptClickListener(TermsButtonsBinder binder, Terms terms)
  {
    this.binder = binder;
    this.terms = terms;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    binder.showResult(DialogInterface.BUTTON_POSITIVE, terms);
  }
}
