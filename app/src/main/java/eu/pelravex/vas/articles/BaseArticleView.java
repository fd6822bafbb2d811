/*
 * Base for article views. It builds a frame with a progress bar and a hidden web view, then styles
 * the web view. Setting an entry hands the web view to the subclass's loadContent. The page
 * listener reveals the loaded page and hides the spinner. createView must run before initialize or
 * setEntry, because both use the web view it creates.
 */
package eu.pelravex.vas.articles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.articles.model.ArticlesBase;
import eu.pelravex.vas.ui.SelfTransformer;
import eu.pelravex.vas.ui.widget.FrameLayoutChildInCenter;
import eu.pelravex.vas.web.ContentAwareWebView;

public abstract class BaseArticleView implements SelfTransformer
{

    private ContentAwareWebView webView;
    private ArticlesBase.Entry entry;
    private View progressBar;

    public ArticlesBase.Entry getEntry()
    {
        return entry;
    }

    public void setEntry(ArticlesBase.Entry data)
    {
        this.entry = data;
        // Loading starts as soon as an entry is set; if no view has been created yet, the subclass
        // receives a null web view.
        loadContent(webView, entry);
    }

    protected abstract void loadContent(ContentAwareWebView webView, ArticlesBase.Entry entry);

    @Override
    public View createView(Context context)
    {
        FrameLayoutChildInCenter root = new FrameLayoutChildInCenter(context);
        progressBar = View.inflate(context, AppResourceIds.LayoutIds.progress_bar, null);
        webView = new ContentAwareWebView(context);
        // The web view stays invisible until its first page finishes, so only the spinner shows
        // meanwhile.
        webView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        webView.setPageStateObserver(new PageStateListener());
        root.addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void initialize(StyleNode style)
    {
        webView.applyStyle(style);
    }

    @Override
    public void accept(Object entry)
    {
        setEntry((ArticlesBase.Entry) entry);
    }

    @Override
    public Object transform()
    {
        return getEntry();
    }

    protected ContentAwareWebView getWebView()
    {
        return webView;
    }

    private class PageStateListener implements ContentAwareWebView.PageStateObserver
    {

        @Override
        public void onPageStarted(WebView content)
        {

        }

        @Override
        public void onPageStarted2()
        {
            // A new load shows the spinner again, while the web view stays visible from any
            // earlier page.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageLoaded(WebView view)
        {
            view.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageError(WebView content)
        {

        }

    }

}
