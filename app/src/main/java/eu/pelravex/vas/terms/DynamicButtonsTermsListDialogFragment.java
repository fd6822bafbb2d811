/*
 * Terms list dialog whose title and action buttons come from its arguments, which newInstance
 * stores together with the terms. It reports itself as not cancelable and renders each entry as a
 * SingleTermsItem.
 */
package eu.pelravex.vas.terms;

import android.os.Bundle;

import eu.pelravex.vas.actions.ActionDialogHelper;
import eu.pelravex.vas.model.objects.MessageBoxButtons;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.ui.dialog.DialogBuilder;

/**
 * Wyświetla listę regulaminów i przyciski akcji pobrane z bundle oraz tytuł również przekazany z
 * [eu.pelravex.vas.terms.DynamicButtonsTermsListDialogFragment#newInstance]
 */
public class DynamicButtonsTermsListDialogFragment extends BaseTermsListDialogFragment
{
  private static final String BUTTONS = "DynamicButtonsTermsListDialogFragment.Buttons";
  private static final String TITLE = "DynamicButtonsTermsListDialogFragment.TITLE";

  /**
   * Create instances only through this method, because customizeDialog and getTitle read the
   * BUTTONS and TITLE arguments stored here.
   */
  public static DynamicButtonsTermsListDialogFragment newInstance(Terms terms, MessageBoxButtons buttons, String title)
  {
    DynamicButtonsTermsListDialogFragment result = new DynamicButtonsTermsListDialogFragment();
    Bundle b = createArguments(terms);
    b.putParcelable(BUTTONS, buttons);
    b.putString(TITLE, title);
    result.setArguments(b);
    return result;
  }

  @Override
  protected void customizeDialog(DialogBuilder builder)
  {
    Bundle b = getArguments();
    MessageBoxButtons buttons = b.getParcelable(BUTTONS);
    // The stored buttons are attached to the builder through an ActionDialogHelper bound to this
    // fragment.
    new ActionDialogHelper(this).addButtons(buttons.getButtons(), builder);
  }

  @Override
  public boolean isCancelable()
  {
    return false;
  }

  @Override
  protected String getTitle()
  {
    return getArguments().getString(TITLE);
  }

  @Override
  protected TermsItemMapper createItemFactory()
  {
    return new SingleTermsItemFactory();
  }
}
