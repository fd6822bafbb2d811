/*
 * Click handler for the shop lists button; CategoriesMenuView creates it with its own
 * WindowCaller, and each click opens the shop lists window.
 */
package eu.pelravex.vas.categories.tree;

import android.view.View;

import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.caller.WindowCaller;

class ShopListsClickListener implements View.OnClickListener {
	final CategoriesMenuView menuView;
	final WindowCaller windowCaller;

	ShopListsClickListener(CategoriesMenuView menuView, WindowCaller windowCaller) {
		this.menuView = menuView;
		this.windowCaller = windowCaller;
	}

	/**
	 * The clicked view is not read; builder, prepare, createCaller and call run in that order on
	 * each click.
	 */
	@Override
	public void onClick(View v) {
		// Opens shop lists with clear-top; attached only when shop lists
		// are enabled.
		windowCaller.builder(VasWindows.Activities.SHOP_LISTS)
				.prepare()
				.createCaller()
				.call();
	}
}
