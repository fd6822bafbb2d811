/*
 * List of one month's orders. Each order becomes an OrderHistoryItemImpl, and a click passes the
 * order id to the component that implements OnOrderSelectedListener.
 */
package eu.pelravex.vas.order.history.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.order.history.list.model.OrdersListContent.Order;

import java.util.Calendar;

public class MonthOrderHistoryListFragment extends OrderHistoryListFragment {

	public static Fragment newInstance(Calendar month) {
		Bundle args = createArguments(month);
		OrderHistoryListFragment fragment = new MonthOrderHistoryListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected BaseListItem createItem(Order order, boolean showMonth) {
		return new OrderHistoryItemImpl(order, showMonth);
	}

	@Override
	protected void onOrderClicked(Order order) {
		getComponent(OnOrderSelectedListener.class).onOrderSelected(order.getId());
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Checked after super.onActivityCreated, which also starts the orders request.
		// onOrderClicked relies on this component being present.
		requireComponents(OnOrderSelectedListener.class);
	}

}
