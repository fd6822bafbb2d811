/*
 * Result callback for the order details window. When the returned data says the order changed, it
 * reloads the months list of the owning activity; the result code is ignored.
 */
package eu.pelravex.vas.order.history.list;

import android.content.Intent;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.vas.order.history.details.OrderHistoryDetailsActivity;

class OrderDetailsResultListener implements ResultCallback {

	final AbsOrderHistoryListActivity activity;

	OrderDetailsResultListener(AbsOrderHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int resultCode, Intent data) {
		if (OrderHistoryDetailsActivity.hasOrderChangedResult(data)) {
			activity.refreshScrollableFragment();
		}
	}
}
