/*
 * Result of an article list request. It fixes the generic list result to article content and list
 * info, and both constructors pass the same two data source types.
 */
package eu.pelravex.vas.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.items.list.ItemsListResult;
import eu.pelravex.vas.model.VasDataSourceType;

public class ArticleListPackage extends ItemsListResult<ArticleListPackage, ArticlesListContent> {
    public static final Parcelable.Creator<ArticleListPackage> CREATOR = new GenericParcelableCreator<ArticleListPackage>(
            ArticleListPackage.class);

    public ArticleListPackage() {
        super(VasDataSourceType.ArticlesListContent, VasDataSourceType.ArticlesListInfo);
    }

    public ArticleListPackage(Parcel in) {
        super(in, VasDataSourceType.ArticlesListContent, VasDataSourceType.ArticlesListInfo);
    }

    @Override
    public ArticlesListInfo getListInfo() {
        // Narrows the inherited value. The cast throws if the stored info is not an
        // ArticlesListInfo.
        return (ArticlesListInfo) super.getListInfo();
    }
}
