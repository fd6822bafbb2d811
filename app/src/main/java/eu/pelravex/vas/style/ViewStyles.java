/*
 * Static shortcuts that walk a window's style tree to a named child and apply one styleable to a
 * view or menu item. Most paths go through the Window child; for example, button text colours come
 * from Window then Button. Menu item icons come from ActionBar then the given style name, and
 * check boxes come from the top-level CheckBox child.
 */
package eu.pelravex.vas.style;

import android.view.View;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.FormPlaceholder;

public class ViewStyles extends FormPlaceholder {
	public static StyleNode getActionBarStyle(StyleChildren window) {
		return window.child("ActionBar");
	}

	public static void applyActionBar(StyleChildren window, View view) {
		// The background is taken from the Window node, not from the ActionBar node.
		getWindowStyle(window).getStyleable(BackgroundStyle.class).apply(view);
	}

	public static void applyMenuItemStyle(StyleChildren window, String styleName, MenuItem menuItem) {
		getActionBarStyle(window).child(styleName).getStyleable(MenuItemIconStyle.class).applyIcon(menuItem);
	}

	public static StyleNode getButtonStyle(StyleChildren window) {
		return getWindowStyle(window).child("Button");
	}

	public static void applyTextStyle(StyleChildren window, View view) {
		getWindowStyle(window).child("Text").getStyleable(TextColorStyle.class).apply(view);
	}

	private static StyleNode getWindowStyle(StyleChildren window) {
		return window.child("Window");
	}

	public static void applyCheckBoxStyle(StyleChildren window, View view) {
		window.child("CheckBox").getStyleable(CompoundButtonStyle.class).apply(view);
	}

	public static void applyButtonStyle(StyleChildren window, View view) {
		getButtonStyle(window).getStyleable(TextColorStyle.class).apply(view);
	}

}
