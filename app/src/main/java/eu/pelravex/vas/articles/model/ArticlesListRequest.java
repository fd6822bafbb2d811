/*
 * Article list request, serialised with Simple XML under the root element rq. create hands the
 * params, page spec, both article data source types and a factory to the inherited create. The
 * factory turns the resulting queries into an instance of this class.
 */
package eu.pelravex.vas.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.Converter;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.items.list.ItemsListRequest;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class ArticlesListRequest extends ItemsListRequest {
    /**
     * Has no state, so one shared instance serves every create call.
     */
    private static final Converter<BaseSerializableQuery[], ArticlesListRequest> CREATE_ACTION = new ArticlesListRequestFactory();

    public static final Parcelable.Creator<ArticlesListRequest> CREATOR = new GenericParcelableCreator<ArticlesListRequest>(
            ArticlesListRequest.class);

    public ArticlesListRequest(Parcel in) {
        super(in);
    }

    private ArticlesListRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public static ArticlesListRequest create(ArticlesListParams params, PageSpec spec) {
        // Uses the same content and info types as ArticleListPackage, so the request and its
        // result refer to the same data sources.
        return create(params, spec, VasDataSourceType.ArticlesListContent, VasDataSourceType.ArticlesListInfo, CREATE_ACTION);
    }

    /**
     * Wraps the queries in a request; nested because the constructor is private.
     */
    private static class ArticlesListRequestFactory implements Converter<BaseSerializableQuery[], ArticlesListRequest> {
        @Override
        public ArticlesListRequest convert(BaseSerializableQuery[] queries) {
            return new ArticlesListRequest(queries);
        }
    }
}
