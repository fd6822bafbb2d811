/*
 * Data behind a two-line row: title, optional subtitle and icon name, plus a hidden flag that only
 * ever goes from false to true. Its bind methods write directly into the given views.
 */
package eu.pelravex.vas.list.items;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.R;

/**
 * Model dwuliniowy.
 */
public class LineItemModel {

	private String title;
	private String subtitle;
	private boolean hidden = false;
	private String iconName;

	public LineItemModel(String title, String description, String iconName) {
		this.title = title;
		this.subtitle = description;
		this.iconName = iconName;
	}

	/**
	 * Same layout as DoubleLineItem's default.
	 */
	public int getLayoutId() {
		return R.layout.list_item_double_line_with_icon;
	}

	public void hideIfHidden(View iconView) {
		// A null view is ignored, which covers layouts without an icon.
		if (iconView != null) {
			iconView.setVisibility(hidden ? View.GONE : View.VISIBLE);
		}
	}

	public void bindTitle(TextView view) {
		view.setText(title);
	}

	public void hide() {
		hidden = true;
	}

	public void bindSubtitle(TextView view) {
		// Null or empty subtitle hides the view. Otherwise it is shown, so a reused view is made
		// visible again.
		if (!StringUtils.isNotEmpty(subtitle)) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			view.setText(subtitle);
		}
	}

	public String getIconName() {
		return iconName;
	}

	public boolean isHidden() {
		return hidden;
	}
}
