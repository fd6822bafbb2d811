/*
 * Base screen for order history. It shows the months fragment in a side-fragments layout and opens
 * order details as a separate window. One OrderDetailsResultListener is registered in onCreate and
 * passed on every launch, both under the same request key. When the details report a changed
 * order, the listener calls refreshScrollableFragment to reload the months.
 */
package eu.pelravex.vas.order.history.list;

import android.os.Bundle;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.WindowDescriptor;
import eu.pelravex.vas.windows.launch.IntentHandler;

public abstract class AbsOrderHistoryListActivity extends HomeAsUpEnabledActivity {
	/**
	 * Built during field initialization with this activity, so registration and every launch use
	 * the same listener instance.
	 */
	private ResultCallback resultListener = new OrderDetailsResultListener(this);

	protected final void launchOrderDetails(WindowDescriptor orderListWindow, IntentHandler launchExtras) {
		getController().getWindowStarter().startWindow("AbsOrderHistoryListActivity.orderDetailsActivityRequestCode", orderListWindow, launchExtras, resultListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(ResourceUtils.getString(StringIds.order_history, getAppContext()));
		getController().getWindowStarter().registerCallback("AbsOrderHistoryListActivity.orderDetailsActivityRequestCode", resultListener);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.side_fragments_activity;
	}

	/**
	 * A subclass must have added an OrderHistoryMonthsFragment under this tag. If no fragment has
	 * the tag, the lookup yields null and the refreshMonths call fails.
	 */
	protected void refreshScrollableFragment() {
		((OrderHistoryMonthsFragment) getSupportFragmentManager().findFragmentByTag("AbsOrderHistoryListActivity.SCROLLABLE_FRAGMENT")).refreshMonths();
	}

}
