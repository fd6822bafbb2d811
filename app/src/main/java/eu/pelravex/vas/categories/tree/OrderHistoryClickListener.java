/*
 * Click handler that opens the order history window by running the stored WindowCaller through
 * builder, prepare, createCaller and call, in that order.
 */
package eu.pelravex.vas.categories.tree;

import android.view.View;

import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.caller.WindowCaller;

class OrderHistoryClickListener implements View.OnClickListener {
	final CategoriesMenuView menuView;
	final WindowCaller windowCaller;

	OrderHistoryClickListener(CategoriesMenuView menuView, WindowCaller windowCaller) {
		this.menuView = menuView;
		this.windowCaller = windowCaller;
	}

	/**
	 * The clicked view is not read, and each click runs the whole chain again.
	 */
	@Override
	public void onClick(View v) {
		// Opens order history with clear-top.
		windowCaller.builder(VasWindows.Activities.ORDER_HISTORY)
				.prepare()
				.createCaller()
				.call();
	}
}
