/*
 * Tabbed pager of order history months. Once onActivityCreated has built monthsLoader, loadMonths
 * or refreshMonths requests the month list with this fragment as the consumer. The result arrives
 * in accept and becomes the tabs' model, and the subclass createMonthFragment builds each tab's
 * page. getText supplies the empty-state text.
 */
package eu.pelravex.vas.order.history.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.model.ListDataProvider;
import eu.pelravex.vas.operations.OperationScreenFactory;
import eu.pelravex.vas.order.history.list.model.OrdersListMonths;
import eu.pelravex.vas.order.history.list.model.OrdersListMonths.Month;
import eu.pelravex.vas.ui.tabs.FragmentListPagerAdapter;
import eu.pelravex.vas.ui.tabs.ScrollableTabsFragment;
import eu.pelravex.vas.utils.DateFormatUtils;

import java.util.Calendar;

public abstract class OrderHistoryMonthsFragment extends ScrollableTabsFragment<Month> implements Consumer {
	private Requester<? extends OrdersListMonths, ? super Boolean> monthsLoader;

	public void setMonths(OrdersListMonths months) {
		setModel((ListDataProvider) months);
	}

	@Override
	public void accept(Object content) {
		setMonths((OrdersListMonths) content);
	}

	@Override
	public CharSequence getText() {
		return getString(StringIds.order_history_empty_notification);
	}

	protected void loadMonths() {
		// Passes false where refreshMonths passes true.
		monthsLoader.request(this, false);
	}

	@Override
	protected FragmentListPagerAdapter getPagerAdapter() {
		// getMonthsPagerAdapter calls super.getPagerAdapter, so this override does not recurse.
		return getMonthsPagerAdapter();
	}

	@Override
	protected FragmentListPagerAdapter<Month> createPagerAdapter(FragmentManager fragmentManager) {
		return new MonthsPagerAdapter(fragmentManager);
	}

	protected void refreshMonths() {
		// Calls setupTabs before the new request. Like loadMonths, this needs monthsLoader, so it
		// works only after onActivityCreated.
		setupTabs();
		monthsLoader.request(this, true);
	}

	protected abstract Fragment createMonthFragment(Month month);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Subclasses that load at creation must call this super method first.
		monthsLoader = OrdersListLoaderFactory.createMonthsLoader(OperationScreenFactory.createLoaderProvider(getFragmentHelper(), this, getViewHelper()),
				getFragmentHelper());
	}

	protected MonthsPagerAdapter getMonthsPagerAdapter() {
		return (MonthsPagerAdapter) super.getPagerAdapter();
	}

	private class MonthsPagerAdapter extends FragmentListPagerAdapter<Month> {
		public MonthsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return createMonthFragment(getItems().get(position));
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// A null date marks the current-orders tab. Otherwise Calendar.MONTH is zero-based, so
			// a date in March gives 2, and the title is the upper-cased name getMonthName returns
			// for 2, a space and the year.
			Calendar month = getItems().get(position).getDate();
			return month == null ? getString(StringIds.order_history_current_orders)
					: DateFormatUtils.getMonthName(month.get(Calendar.MONTH)).toUpperCase() + " " + month.get(Calendar.YEAR);
		}
	}

}
