/*
 * Called by the articles list with the options of a freshly loaded list.
 */
package eu.pelravex.vas.articles;

import eu.pelravex.vas.articles.model.ArticlesListInfo;

import java.util.List;

public interface ArticleOptionsListener
{

    void onOptionsLoaded(List<ArticlesListInfo.Option> options);

}
