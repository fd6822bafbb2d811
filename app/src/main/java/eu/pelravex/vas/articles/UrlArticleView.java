/*
 * Loads an article by pointing the web view at the entry's resource, used as a URL.
 */
package eu.pelravex.vas.articles;

import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.web.ContentAwareWebView;

public class UrlArticleView extends BaseArticleView
{

    @Override
    protected void loadContent(ContentAwareWebView webView, ArticlesBase.Entry entry)
    {
        webView.loadUrl(entry.getResource());
    }

}
