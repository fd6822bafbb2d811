/*
 * A WebView that installs its own WebViewClient in both constructors. It reports page start,
 * finish and error to one optional PageStateObserver, and content height changes as well when that
 * observer is a PageStateListener. Link clicks go first to an optional UrlClickListener, whose
 * true answer stops the load. A failed flag in the client keeps a page that received an error from
 * also being reported as loaded.
 */
package eu.pelravex.vas.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;

/**
 * A web view that reports its page states to an observer and lets a listener take over clicked
 * links.
 */
public class ContentAwareWebView extends WebView {

	public interface UrlClickListener {
		/**
		 * Returns true when the url is handled, so the web view does not load it.
		 */
		boolean onUrlClicked(String url);
	}

	public interface PageStateObserver {
		void onPageStarted(WebView view);

		/**
		 * Called right after onPageStarted(WebView), without arguments.
		 */
		void onPageStarted2();

		void onPageLoaded(WebView view);

		void onPageError(WebView view);
	}

	/**
	 * An observer that is also told when the content height changes.
	 */
	public interface PageStateListener extends PageStateObserver {
		/**
		 * Empty default, so a listener need not implement it. onPageStarted2 is still called.
		 */
		@Override
		default void onPageStarted(WebView view) {
		}

		void onContentHeightChanged(WebView view);
	}

	private PageStateObserver pageStateObserver;
	private UrlClickListener urlClickListener;

	public ContentAwareWebView(Context context) {
		super(context);
		// A later setWebViewClient call would replace StateClient and end all the observer and
		// click callbacks.
		setWebViewClient(new StateClient());
	}

	public ContentAwareWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWebViewClient(new StateClient());
	}

	public void setPageStateObserver(PageStateObserver observer) {
		this.pageStateObserver = observer;
	}

	public void setOnUrlClickedListener(UrlClickListener listener) {
		this.urlClickListener = listener;
	}

	public void applyStyle(StyleNode style) {
		style.getStyleable(BackgroundStyle.class).apply(this);
	}

	/**
	 * Opens the url in the app that views it, outside this web view.
	 */
	public void openUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// The view's context may not be an Activity, and starting from such a context needs a new
		// task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(intent);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only height changes are reported; a change of width alone is ignored.
		if (h != oldh && pageStateObserver instanceof PageStateListener) {
			((PageStateListener) pageStateObserver).onContentHeightChanged(this);
		}
	}

	private class StateClient extends WebViewClient {
		private boolean failed;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// With no listener, false lets the web view load the url itself.
			return urlClickListener != null && urlClickListener.onUrlClicked(url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Reset for each page, so an error on the previous page doesn't hide the next page's
			// load.
			failed = false;
			if (pageStateObserver != null) {
				pageStateObserver.onPageStarted(view);
				pageStateObserver.onPageStarted2();
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// A page that failed is not reported as loaded.
			if (pageStateObserver != null && !failed) {
				pageStateObserver.onPageLoaded(view);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// onPageFinished still follows an error, and this flag makes it skip onPageLoaded.
			failed = true;
			if (pageStateObserver != null) {
				pageStateObserver.onPageError(view);
			}
		}
	}
}
