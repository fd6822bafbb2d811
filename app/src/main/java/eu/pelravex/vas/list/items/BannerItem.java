/*
 * Banner list row that shows an optional image, named by caption, and optional HTML text in a
 * WebView. The holder reads the WebView's text color from the style during initialize. applyStyle
 * then wraps the HTML in a div that carries that color. Each part is made visible only when its
 * string is non-empty.
 */
package eu.pelravex.vas.list.items;

import android.content.res.ColorStateList;
import android.view.View;
import android.webkit.WebView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.style.BackgroundColorStyle;
import eu.pelravex.vas.ui.widget.DynamicImageView;

public class BannerItem extends BaseListItem<BannerItem.BannerHolder> {
	private String caption;
	private String html;

	public
	BannerItem(ActionDescriptor data) {
		super(data);
	}

	/**
	 * Example: textColor 0xFF336699 gives hex "ff336699", and dropping the first two characters
	 * (the alpha byte) yields style="color:#336699". A null color gives a plain div.
	 */
	private String buildHtml(String html, Integer textColor) {
		StringBuilder sb = new StringBuilder();

		if (textColor != null) {
			final String text = Integer.toHexString(textColor);
			sb.append("\n<div style=\"color:#").append(text.substring(2, text.length())).append("\">");
		} else {
			sb.append("<div>");
		}

		sb.append(html).append("</div>");

		return sb.toString();
	}

	@Override
	public void applyStyle(BannerHolder holder, StyleNode style) {
		// Empty or missing HTML leaves the WebView untouched, with whatever visibility the layout
		// gives it.
		if (StringUtils.isNotEmpty(html)) {
			holder.webView.setVisibility(View.VISIBLE);
			// Reads holder.textColor, which stays null unless the holder's initialize ran first,
			// so the div is then uncolored.
			holder.webView.loadDataWithBaseURL("", buildHtml(html, holder.textColor), "text/html", "UTF-8", "");
			holder.webView.setClickable(false);
			holder.webView.setLongClickable(false);
		}
	}

	@Override
	public void loadImages(ImageLoader imageLoader, BannerHolder holder) {
		// The caption is used as the image name and loaded at screen width. Without a caption the
		// image view keeps its layout visibility.
		if (StringUtils.isNotEmpty(caption)) {
			imageLoader.load(holder.imageView, caption, ImageSize.forScreenWidth());
			holder.imageView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public BaseItemHolder createHolder(View root) {
		return newHolder(root);
	}

	public BannerHolder newHolder(View root) {
		return new BannerHolder(getLayoutId(), root);
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_banner;
	}

	static class BannerHolder extends BaseItemHolder  {
		private DynamicImageView imageView;
		private WebView webView;
		private Integer textColor;

		public BannerHolder(int layoutId, View view) {
			super(layoutId, view);
			imageView = (DynamicImageView) view.findViewById(R.id.list_item_banner_image);
			webView = (WebView) view.findViewById(R.id.list_top_banner_content);
		}

		@Override
		public void initialize(StyleNode style) {
			super.initialize(style);

			StyleNode webViewStyle = style.child("WebView");

			BackgroundColorStyle backgroundColorStyle = webViewStyle.getStyleable(BackgroundColorStyle.class);
			backgroundColorStyle.apply(webView);

			ColorStateList textColorStateList = webViewStyle.getStyleable(TextColorStyle.class).getTextColor();

			// Only the default color of the state list is kept. A missing state list leaves
			// textColor null, so no color is written into the HTML.
			textColor = ((textColorStateList != null) ? textColorStateList.getDefaultColor(): null);
		}
	}
}
