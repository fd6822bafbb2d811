/*
 * Concrete months pager that makes a MonthOrderHistoryListFragment for each tab's date and loads
 * the months once the activity is created.
 */
package eu.pelravex.vas.order.history.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import eu.pelravex.vas.order.history.list.model.OrdersListMonths.Month;
import eu.pelravex.vas.windows.VasWindows;

public class OrderHistoryMonthsPagerFragment extends OrderHistoryMonthsFragment {
	@Override
	protected Fragment createMonthFragment(Month month) {
		return MonthOrderHistoryListFragment.newInstance(month.getDate());
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.ORDER_HISTORY_LIST.getWindowName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after super.onActivityCreated, which creates the loader that loadMonths uses.
		loadMonths();
	}

}
