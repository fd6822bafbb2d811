/*
 * Shows an article as a dialog through the dialog manager and queues the action behind the button
 * the user picks. The constructor registers this object as listener under the same tag that
 * showArticle uses for the dialog. Dialog events for that tag therefore arrive in onDialogEvent,
 * which wraps the chosen action in an ActionParamPair for the executor.
 */
package eu.pelravex.vas.articles;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.ActionDialogHelper;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.model.objects.ActionInfo;

public class ArticleDialogPresenter implements DialogListener, ArticleOpener
{

    private DialogManager dialogManager;
    private Queue<? super TypedActionResult> actionExecutor;

    public ArticleDialogPresenter(DialogManager dialogManager, Queue<? super TypedActionResult> actionExecutor2)
    {
        super();
        this.dialogManager = dialogManager;
        this.actionExecutor = actionExecutor2;
        dialogManager.attachListener("ArticleDialogPresenter.ARTICLE_DIALOG", this);
    }

    @Override
    public void onDialogEvent(DialogEvent event, DialogFragment fragment)
    {
        // Events without a selected action yield null and queue nothing.
        ActionInfo.Info action = ActionDialogHelper.selectedActionOf(event);
        if (action != null)
        {
            actionExecutor.enqueue(new ActionParamPair(action));
        }
    }

    @Override
    public void showArticle(ArticlesBase.Entry data)
    {
        dialogManager.showDialogAsync("ArticleDialogPresenter.ARTICLE_DIALOG", ArticleDialog.newInstance(data), this);
    }
}
