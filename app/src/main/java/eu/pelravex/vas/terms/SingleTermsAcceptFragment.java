/*
 * Article-style dialog for one terms entry. Its action buttons come from the MessageBoxButtons
 * that newInstance stores in its arguments.
 */
package eu.pelravex.vas.terms;

import android.os.Bundle;

import eu.pelravex.vas.actions.ActionDialogHelper;
import eu.pelravex.vas.articles.ActionsDialogBase;
import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.model.objects.MessageBoxButtons;
import eu.pelravex.vas.terms.model.Terms;

import java.util.List;

public class SingleTermsAcceptFragment extends ActionsDialogBase
{
  private static final String BUTTONS = "SingleTermsAcceptDialogBUTTONS";

  public static SingleTermsAcceptFragment newInstance(Terms.SingleTerms toAccept, MessageBoxButtons buttons)
  {
    SingleTermsAcceptFragment result = new SingleTermsAcceptFragment();
    Bundle args = createArgs(toAccept);
    args.putParcelable(BUTTONS, buttons);
    result.setArguments(args);
    return result;
  }

  @Override
  protected List<? extends ActionDialogHelper.ActionButton> getActions(ArticlesBase.Entry entry)
  {
    Bundle args = getArguments();
    MessageBoxButtons buttons = args.getParcelable(BUTTONS);
    return buttons.getButtons();
  }
}
