/*
 * Terms dialog built on EntryDialogBase that shows the first entry of the given terms with accept
 * and decline buttons. Its event args are the fragment arguments that hold the terms, and the
 * buttons dispatch terms read from those same arguments.
 */
package eu.pelravex.vas.terms;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import eu.pelravex.vas.articles.EntryDialogBase;
import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.ui.dialog.ViewDialogBuilder;

/**
 * Dialog wyświetlający pierwszy regulamin z przekazanych, z przyciskami akceptacji i odrzucenia.
 */
public class TermsListFragment extends EntryDialogBase
{

  public static TermsListFragment newInstance(Terms terms)
  {
    return attachTerms(terms, new TermsListFragment());
  }

  /**
   * Readers use BaseTermsListDialogFragment.getTerms, so this relies on
   * TermsDialogFragment.putTerms storing the terms under that same key.
   */
  protected static <T extends Fragment> T attachTerms(Terms terms, T dialog)
  {
    Bundle args = new Bundle();
    TermsDialogFragment.putTerms(terms, args);
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  protected void fillDialog(ArticlesBase.Entry entry, ViewDialogBuilder builder)
  {
    // The entry is ignored; the buttons are bound to the full terms taken from the arguments.
    showTermsDialog(builder, new TermsButtonsBinder(this));
  }

  protected void showTermsDialog(ViewDialogBuilder builder, TermsButtonsBinder helper)
  {
    helper.bindButtons(builder, BaseTermsListDialogFragment.getTerms(getArguments()));
  }

  @Override
  protected Bundle createEventArgs()
  {
    return getArguments();
  }

  @Override
  protected ArticlesBase.Entry getEntry()
  {
    // Only the first entry is shown; empty terms throw on get(0), and the cast requires the entry
    // to be an ArticlesBase.Entry.
    return (ArticlesBase.Entry) BaseTermsListDialogFragment.getTerms(getArguments()).getEntries().get(0);
  }
}
