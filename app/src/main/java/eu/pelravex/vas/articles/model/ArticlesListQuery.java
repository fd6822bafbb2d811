/*
 * Paginated query that fetches article list packages through the Retrofit service and can start
 * from a cached result.
 */
package eu.pelravex.vas.articles.model;

import android.os.Parcel;

import eu.pelravex.vas.list.pagination.PaginatedQuery;
import eu.pelravex.vas.model.VasDataSourceType;

public class ArticlesListQuery extends PaginatedQuery<ArticleListPackage, ArticleListService, ArticlesListRequest> {

    protected ArticlesListQuery(Parcel in) {
        super(in);
    }

    public ArticlesListQuery(ArticlesListRequest request, ArticleListPackage resultFromCache) {
        // The cache lifetime comes from the ArticlesListContent data source type.
        super(ArticleListService.class, request, VasDataSourceType.ArticlesListContent.getCacheTime(), resultFromCache);
    }

    @Override
    protected ArticleListPackage fetch(ArticleListService articleCommunication, ArticlesListRequest request) {
        // Delegates to the service's POST call with the given request.
        return articleCommunication.fetchArticleList(request);
    }

}
