/*
 * Builds a dialog around the entry returned by getEntry. It chooses the matching content view
 * through ArticleContentFactory, then creates, styles and fills that view. The view, after
 * decorateView, goes into a view dialog titled with the entry's title. Subclasses add the rest in
 * fillDialog before the dialog is shown.
 */
package eu.pelravex.vas.articles;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.ui.SelfTransformer;
import eu.pelravex.vas.ui.dialog.ViewDialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

public abstract class EntryDialogBase extends BaseDialogFragment
{

    protected abstract ArticlesBase.Entry getEntry();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        ArticlesBase.Entry entry = getEntry();
        SelfTransformer<ArticlesBase.Entry> selTransformer = ArticleContentFactory.createView(entry.getResourceType(),
                getBaseActivity().getController().getLogic());
        View view = selTransformer.createView(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This order is required: initialize styles the web view that createView made, and accept
        // starts loading the entry into it.
        selTransformer.initialize(getStyle().child("WebView"));
        selTransformer.accept(entry);
        ViewDialogBuilder builder = new ViewDialogBuilder(getContext(), getStyle());
        builder.setContentView5(decorateView(view)).setTitle(entry.getTitle());
        fillDialog(entry, builder);
        return builder.show();
    }

    protected View decorateView(View inflated)
    {
        return inflated;
    }

    protected abstract void fillDialog(ArticlesBase.Entry getEntry, ViewDialogBuilder builder);
}
