package eu.pelravex.vas.articles;

import eu.pelravex.vas.actions.ActionDialogHelper;
import eu.pelravex.vas.articles.model.ArticlesBase;

import java.util.List;

/**
 * Article dialog whose action buttons come from the entry's getButtons list. The entry travels in
 * the fragment arguments.
 */
public class ArticleDialog extends ActionsDialogBase
{
    public static ArticleDialog newInstance(ArticlesBase.Entry entry)
    {
        ArticleDialog dialog = new ArticleDialog();
        dialog.setArguments(createArgs(entry));
        return dialog;
    }

    @Override
    protected List<? extends ActionDialogHelper.ActionButton> getActions(ArticlesBase.Entry entry)
    {
        return entry.getButtons();
    }
}
