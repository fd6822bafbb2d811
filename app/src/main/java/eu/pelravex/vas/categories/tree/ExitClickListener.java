/*
 * Click handler for the menu's exit button; it opens the menu window through the given
 * WindowCaller, passing true to MenuWindow.show.
 */
package eu.pelravex.vas.categories.tree;

import android.view.View;

import eu.pelravex.vas.menu.MenuWindow;
import eu.pelravex.vas.windows.caller.WindowCaller;

class ExitClickListener implements View.OnClickListener {
	final CategoriesMenuView menuView;
	final WindowCaller windowCaller;

	ExitClickListener(CategoriesMenuView menuView, WindowCaller windowCaller) {
		this.menuView = menuView;
		this.windowCaller = windowCaller;
	}

	@Override
	public void onClick(View v) {
		MenuWindow.show(true, windowCaller);
	}
}
