/*
 * Paged loader for article lists. For each page it builds an ArticlesListRequest from the list
 * params and page spec, and pairs that request with the given package into an ArticlesListQuery.
 * The underlying loader runs that query.
 */
package eu.pelravex.vas.articles;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.articles.model.ArticleListPackage;
import eu.pelravex.vas.articles.model.ArticlesListParams;
import eu.pelravex.vas.articles.model.ArticlesListQuery;
import eu.pelravex.vas.articles.model.ArticlesListRequest;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.list.pagination.PagedOperation;

public class ArticlesListLoader extends PagedOperation<ArticlesListQuery, ArticleListPackage, ArticlesListParams>
{

    /**
     * The requester doubles as the page spec; ArticlesListFragment passes itself here.
     */
    public ArticlesListLoader(Loader<? super ArticlesListQuery, ArticleListPackage> loader, ContextInfoProvider contextInfo, PageSpec requester)
    {
        super(loader, contextInfo, requester);
    }

    @Override
    protected ArticlesListQuery buildQuery(ArticlesListParams params, PageSpec spec, ArticleListPackage container)
    {
        return new ArticlesListQuery(ArticlesListRequest.create(params, spec), container);
    }

}
