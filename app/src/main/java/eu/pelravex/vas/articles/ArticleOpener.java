/*
 * Shows one article entry; ArticleDialogPresenter does this with a dialog.
 */
package eu.pelravex.vas.articles;

import eu.pelravex.vas.articles.model.ArticlesBase;

public interface ArticleOpener
{

    void showArticle(ArticlesBase.Entry data);

}
