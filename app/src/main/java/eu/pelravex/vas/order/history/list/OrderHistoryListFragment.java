/*
 * Paged list of orders for one month, or of current orders when no month is given. onCreate reads
 * the month from the arguments and builds a loader, passing this fragment as the page spec. Each
 * result arrives through accept, is stored in orders and passed to updateWith. fillItems turns
 * every stored order into a row through the subclass createItem, and clicks on order rows go to
 * onOrderClicked.
 */
package eu.pelravex.vas.order.history.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.fragments.ActivityFragmentHelper;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.fragments.PaginatedListFragment;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.order.history.list.model.OrdersListContent;
import eu.pelravex.vas.order.history.list.model.OrdersListContent.Order;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Calendar;
import java.util.List;

public abstract class OrderHistoryListFragment extends PaginatedListFragment implements Consumer {

	private Requester<? extends OrdersListContent, ? super Calendar> ordersLoader;
	private OrdersListContent orders = null;
	private Calendar month = null;

	protected static Bundle createArguments(Calendar month) {
		// Stores the month as a Serializable under HISTORY_MONTH, the key onCreate reads back.
		Bundle args = new Bundle(2);
		args.putSerializable("HISTORY_MONTH", month);
		return args;
	}

	private void setContent(OrdersListContent orders) {
		this.orders = orders;
		updateWith((DataObject) orders);
	}

	// a list without a month holds the current orders
	private boolean isCurrentOrders() {
		return month == null;
	}

	protected abstract BaseListItem createItem(Order order, boolean showMonth);

	protected abstract void onOrderClicked(Order order);

	private void loadOrders() {
		ordersLoader.request(this, month);
	}

	@Override
	public int getPageSize() {
		return 20;
	}

	public void onContentLoaded(OrdersListContent orders) {
		setContent(orders);
	}

	@Override
	protected void fillItems(List<BaseListItem> items) {
		for (Order order : orders.getOrders()) {
			// showMonth is true only for the current-orders list, where month is null; a month tab
			// gets false.
			items.add(createItem(order, isCurrentOrders()));
		}
	}

	@Override
	public void accept(Object content) {
		// The cast requires the loader to deliver an OrdersListContent.
		onContentLoaded((OrdersListContent) content);
	}

	@Override
	protected void onPageChanged(int page) {
		loadOrders();
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.ORDER_HISTORY_LIST.getWindowName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ordersLoader.request(this, month);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle args = getArguments();
		// Without arguments, month stays null, which makes this a current-orders list. The month
		// is read before super.onCreate, and the loader is built after it.
		if (args != null) {
			month = (Calendar) args.getSerializable("HISTORY_MONTH");
		}
		super.onCreate(savedInstanceState);
		ordersLoader = OrdersListLoaderFactory.createOrdersLoader(getPresenter(), this, getFragmentHelper());
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only Order entries are forwarded; any other adapter item is ignored.
		Object clicked = getAdapter().getItem(position);
		if (clicked instanceof OrdersListContent.Order) {
			onOrderClicked((OrdersListContent.Order) clicked);
		}
	}

	@Override
	protected FragmentHelper createFragmentHelper() {
		return new ActivityFragmentHelper(this);
	}

}
