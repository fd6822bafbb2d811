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

	@Override
	public void onClick(View v) {
		// Opens order history with the builder defaults and clearTop on the call.
		windowCaller.builder(VasWindows.Activities.ORDER_HISTORY)
				.withDefaults()
				.clearTop()
				.call();
	}
}
