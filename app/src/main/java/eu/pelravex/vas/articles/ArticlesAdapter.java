/*
 * Turns each articles-list entry into a big-icon row that shows its title, description and icon,
 * and supplies the article-count string used as the list's subtitle label.
 */
package eu.pelravex.vas.articles;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.articles.model.ArticlesListContent;
import eu.pelravex.vas.items.list.AbstractListItemFactory;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.BigIconItem;
import eu.pelravex.vas.list.items.LineItemModel;
import eu.pelravex.vas.utils.ResourceUtils;

public class ArticlesAdapter extends AbstractListItemFactory<ArticlesListContent.Entry>
{

    @Override
    public BaseListItem convertItem(ArticlesListContent.Entry dataObject, boolean showBackground)
    {
        // The entry itself is kept as the row's model object.
        BigIconItem item = new BigIconItem(dataObject, new LineItemModel(dataObject.getTitle(), dataObject.getDescription(), dataObject.getIcon()),
                "ListItemArticle");
        // When showBackground is false, the row is still returned, but hidden.
        if (!showBackground)
        {
            item.hide();
        }
        // Hidden or not, each entry yields exactly one row, so row positions line up with the
        // entry list.
        return item;
    }

    /**
     * The base factory calls this for the subtitle text; the label is read from the string
     * resources on each call.
     */
    @Override
    protected String getSubtitleLabel()
    {
        return ResourceUtils.getString(AppResourceIds.StringIds.articles_count);
    }

}
