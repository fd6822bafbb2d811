/*
 * Retrofit interface that posts an article list request to the root path.
 */
package eu.pelravex.vas.articles.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface ArticleListService {

    @POST("/")
    ArticleListPackage fetchArticleList(@Body ArticlesListRequest request);
}
