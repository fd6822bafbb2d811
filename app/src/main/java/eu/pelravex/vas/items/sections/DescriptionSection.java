/*
 * Shows an item's HTML description in a web view and routes link taps from it. createView inflates
 * the layout and registers this object as the web view's URL click listener, and initialize and
 * accept both use the web view it finds, so createView must run first. A tapped link that maps to
 * an app action is queued on the shared action queue, plain web links open through the web view,
 * and any other link is reported as not handled.
 */
package eu.pelravex.vas.items.sections;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.R;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.actions.UriAction;
import eu.pelravex.vas.model.objects.ItemDescription;
import eu.pelravex.vas.ui.Receiver;
import eu.pelravex.vas.web.ContentAwareWebView;

public class DescriptionSection implements Receiver<ItemDescription>, ContentAwareWebView.UrlClickListener {
	private ContentAwareWebView webView;
	private int layoutId;
	private Queue<? super TypedActionResult> actionListener;

	public DescriptionSection(Queue<? super TypedActionResult> actionListener, int layoutId) {
		this.actionListener = actionListener;
		this.layoutId = layoutId;
	}

	/**
	 * Must run before initialize() and bindDescription(), which use the web view found here.
	 */
	@Override
	public View createView(Context context) {
		// Inflated with no parent, so the root's layout_ attributes are not applied.
		View root = View.inflate(context, layoutId, null);
		webView = (ContentAwareWebView) root.findViewById(R.id.description_section_content);
		webView.setOnUrlClickedListener(this);
		return root;
	}

	@Override
	public void initialize(StyleNode style) {
		webView.applyStyle(style.child("WebView"));
	}

	@Override
	public void accept(ItemDescription description) {
		// The HTML string is loaded directly with no base URL, and the empty last argument is the
		// history URL.
		webView.loadDataWithBaseURL(null, description.getDescription().getValue(), "text/html", "UTF-8", "");
	}

	/**
	 * Returns true if the url is handled.
	 */
	@Override
	public boolean onUrlClicked(String url) {
		boolean handled = true;
		UriAction action = new UriAction(url);
		ActionDescriptor actionInfo = action.getActionInfo();
		// An app-action link wins even when it also starts with http: or https:, because this
		// check comes first.
		if (actionInfo != null) {
			actionListener.enqueue(new ActionParamPair(actionInfo));
		} else if (url.startsWith("http:") || url.startsWith("https:")) {
			webView.openUrl(url);
		} else {
			handled = false;
		}
		return handled;
	}
}
