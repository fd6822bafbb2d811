/*
 * Shows an article whose HTML comes from an operation runner. loadContent passes the entry's valid
 * resource to the runner, with this view as the value setter. The HTML handed back through
 * applyValue is loaded into the web view.
 */
package eu.pelravex.vas.articles;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.web.ContentAwareWebView;

public class StaticContentArticleView extends BaseArticleView implements ValueSetter
{

    private OperationRunner<String, String> contentSource;

    public StaticContentArticleView(OperationRunner<String, String> contentSource)
    {
        super();
        this.contentSource = contentSource;
    }

    @Override
    protected void loadContent(ContentAwareWebView webView, ArticlesBase.Entry entry)
    {
        contentSource.run(this, entry.getValidResource());
    }

    public void loadHtml(String data)
    {
        if (data != null)
        {
            // Null HTML is dropped and the page stays unchanged. Otherwise the string is loaded as
            // UTF-8 HTML with no base URL.
            getWebView().loadDataWithBaseURL(null, data, "text/html", "UTF-8", "");
        }
    }

    @Override
    public void applyValue(Object value)
    {
        loadHtml((String) value);
    }

}
