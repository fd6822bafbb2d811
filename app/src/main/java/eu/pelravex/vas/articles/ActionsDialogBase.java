/*
 * Builds article dialogs whose buttons are the actions a subclass lists for the entry. createArgs
 * packs the entry into the arguments Bundle, getEntry reads it back, and fillDialog passes the
 * subclass's action list to ActionDialogHelper, which adds the buttons to the builder. The
 * arguments must come from createArgs before the dialog is built.
 */
package eu.pelravex.vas.articles;

import android.os.Bundle;

import eu.pelravex.vas.actions.ActionDialogHelper;
import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.ui.dialog.ViewDialogBuilder;

import java.util.List;

/**
 * Entry dialog whose buttons are actions taken from the entry.
 */
public abstract class ActionsDialogBase extends EntryDialogBase
{

    protected static Bundle createArgs(ArticlesBase.Entry entry)
    {
        Bundle bundle = new Bundle(1);
        // This key must match the one getEntry reads back.
        bundle.putParcelable("BaseArticleDialogFragment.ARTICLE_ENTRY", entry);
        return bundle;
    }

    @Override
    protected void fillDialog(ArticlesBase.Entry entry, ViewDialogBuilder builder)
    {
        ActionDialogHelper actionHelper = new ActionDialogHelper(this);
        actionHelper.addButtons(getActions(entry), builder);
    }

    /**
     * Called from fillDialog with the entry that getEntry returned, so the buttons always come
     * from the same entry the dialog shows.
     */
    protected abstract List<? extends ActionDialogHelper.ActionButton> getActions(ArticlesBase.Entry entry);

    @Override
    protected ArticlesBase.Entry getEntry()
    {
        return getArguments().getParcelable("BaseArticleDialogFragment.ARTICLE_ENTRY");
    }

}
