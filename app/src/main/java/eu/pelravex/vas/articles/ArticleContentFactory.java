/*
 * Chooses the view for an article. URL-type entries get a web view that loads the address. Every
 * other type gets a static-content view, which fetches its HTML through a StaticContentLoader
 * built on the given form binder.
 */
package eu.pelravex.vas.articles;

import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.logic.FormBinder;
import eu.pelravex.vas.staticcontent.StaticContentLoader;
import eu.pelravex.vas.ui.SelfTransformer;

public class ArticleContentFactory
{

    public static SelfTransformer<ArticlesBase.Entry> createView(ArticleResourceType resourceType, FormBinder binder)
    {
        return resourceType == ArticleResourceType.URL ? new UrlArticleView() : new StaticContentArticleView(new StaticContentLoader(binder,
                "ArticleStaticContentPresenter.ACTION_NAME"));
    }

}
