/*
 * Single-pane order history. It puts an OrderHistoryMonthsPagerFragment in the fragment container,
 * opens the details window for a picked order, and adds a merchant item to the options menu.
 */
package eu.pelravex.vas.order.history.list;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.view.Menu;

import eu.pelravex.vas.about.MerchantMenuItemListener;
import eu.pelravex.vas.order.history.details.OrderHistoryDetailsActivity;
import eu.pelravex.vas.windows.VasWindows;

public class EmbOrderHistoryListActivity extends AbsOrderHistoryListActivity implements OnOrderSelectedListener {

	private MerchantMenuItemListener menuHelper;

	@Override
	protected void configureTransaction(FragmentTransaction fragmentTransaction) {
		// This tag matches the one refreshScrollableFragment looks up, which is how later
		// refreshes find this fragment.
		fragmentTransaction.add(getFragmentContainerId(), new OrderHistoryMonthsPagerFragment(), "AbsOrderHistoryListActivity.SCROLLABLE_FRAGMENT");
	}

	@Override
	public void onOrderSelected(long orderId) {
		launchOrderDetails(VasWindows.Activities.ORDER_HISTORY_DETAILS, OrderHistoryDetailsActivity.createDefaultExtras(orderId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		menuHelper = new MerchantMenuItemListener(getWindowCaller(), this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Skips the merchant item until onCreate has created menuHelper.
		if (menuHelper != null) {
			menuHelper.addMenuItem(menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

}
