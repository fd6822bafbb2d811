/*
 * Shows terms in dialogs under one shared tag and opens an article when an entry is picked from a
 * list dialog. Terms with exactly one entry go to the subclass's single dialog; any other count,
 * zero included, goes to the subclass's list dialog. The constructor attaches this presenter to
 * the tag before any dialog is shown, so events from dialogs shown under that tag reach these
 * callbacks.
 */
package eu.pelravex.vas.terms;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.dialog.ItemSelectedEvent;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.articles.ArticleDialogPresenter;
import eu.pelravex.vas.articles.ArticleOpener;
import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

public abstract class BaseTermsDialogPresenter extends DialogEventAdapter implements TermsClickHandler
{
  private ArticleOpener articlesPresenter;
  private DialogManager dialogs;

  public BaseTermsDialogPresenter(DialogManager dialogs, Queue<? super TypedActionResult> actions)
  {
    this(dialogs, new ArticleDialogPresenter(dialogs, actions));
  }

  public BaseTermsDialogPresenter(DialogManager dialogs, ArticleOpener articlesPresenter)
  {
    this.dialogs = dialogs;
    this.articlesPresenter = articlesPresenter;
    dialogs.attachListener("BaseTermsDialogPresenter.TERMS_DIALOG", this);
  }

  protected abstract BaseDialogFragment createDialog(Terms terms);

  @Override
  public void onItemSelected(ItemSelectedEvent event, DialogFragment dialog)
  {
    // The selected item must be an ArticlesBase.Entry, because the cast fails for anything else.
    articlesPresenter.showArticle((ArticlesBase.Entry) event.getItem());
  }

  protected void showDialog(BaseDialogFragment dialog)
  {
    dialogs.showDialogAsync("BaseTermsDialogPresenter.TERMS_DIALOG", dialog, this);
  }

  public boolean isDialogShowing()
  {
    // Checks only the shared tag, so the result is true for either kind of terms dialog.
    return dialogs.isDialogAdded("BaseTermsDialogPresenter.TERMS_DIALOG");
  }

  protected abstract BaseTermsListDialogFragment createTermsListDialog(Terms terms);

  @Override
  public void onTermsClicked(Terms terms)
  {
    // Example: one entry opens the single dialog; zero or three entries open the list dialog.
    if (terms.getEntries().size() == 1)
    {
      showDialog(createDialog(terms));
    } else
    {
      showDialog(createTermsListDialog(terms));
    }
  }
}
