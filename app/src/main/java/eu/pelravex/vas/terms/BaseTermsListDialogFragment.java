/*
 * Base dialog that lists terms entries. The terms travel in the arguments bundle under one key, a
 * scrollable presenter renders them through an item factory supplied by the subclass, and clicking
 * an entry dispatches an ItemSelectedEvent with that entry. Subclasses supply the title and the
 * item mapping, and they may wrap the content view or add buttons through customizeDialog before
 * the dialog is shown.
 */
package eu.pelravex.vas.terms;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import eu.pelravex.android.dialog.ItemSelectedEvent;
import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.ui.dialog.ViewDialogBuilder;
import eu.pelravex.vas.ui.dialog.DialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

public abstract class BaseTermsListDialogFragment extends BaseDialogFragment implements TermsItemClickListener
{
  private TermsListPresenter presenter;

  /**
   * The bundle is sized for one entry; subclasses add their own keys to this same bundle.
   */
  public static Bundle createArguments(Terms terms)
  {
    Bundle args = new Bundle(1);
    putTerms(terms, args);
    return args;
  }

  /**
   * Accepts any ArticlesBase, but getTerms reads the same key back as Terms.
   */
  public static void putTerms(ArticlesBase terms, Bundle b)
  {
    b.putParcelable("BaseTermsListDialogFragment.TERMS_LIST", terms);
  }

  public static Terms getTerms(Bundle b)
  {
    return b.getParcelable("BaseTermsListDialogFragment.TERMS_LIST");
  }

  /**
   * Umożliwia opakowanie widoku zawartości dialogu.
   */
  protected View wrapContent(View innerContent)
  {
    return innerContent;
  }

  @Override
  public void onTermsEntryClicked(Terms.SingleTerms terms)
  {
    dispatch(new ItemSelectedEvent(terms));
  }

  /**
   * Pozwala dostosować dialog przed wyświetleniem. Domyślnie nie robi nic.
   */
  protected void customizeDialog(DialogBuilder builder)
  {
    // override if needed
  }

  @Override
  public boolean isCancelable()
  {
    return true;
  }

  /**
   * Valid only after onCreateDialog has created the presenter; before that, presenter is null.
   */
  protected Terms getPresenterTerms()
  {
    return presenter.getTerms();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // The presenter is rebuilt every time the dialog is created, so the terms are reloaded from
    // the arguments each time.
    presenter = new ScrollableTermsDialog(getBaseActivity(), createItemFactory());
    View content = presenter.createView(getContext());
    presenter.initialize(getStyle().child("TermsList"));
    presenter.setTerms((Terms) getArguments().getParcelable("BaseTermsListDialogFragment.TERMS_LIST"));
    presenter.setListener(this);
    DialogBuilder result = new ViewDialogBuilder(getContext(), getStyle())
      .setContentView5(wrapContent(content))
      .setTitle(getTitle());
    // customizeDialog runs after the content and title are set and before show, so subclasses can
    // still add buttons.
    customizeDialog(result);
    return result.show();
  }

  protected abstract TermsItemMapper createItemFactory();

  protected abstract String getTitle();
}
