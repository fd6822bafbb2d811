package eu.pelravex.vas.order.history.details;

import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;

/**
 * Concrete details fragment with the embedded header layout that can open the repeat dialog once
 * on its own. newInstance stores the ID and the repeat flag; commitPendingFragments copies the
 * flag into a field. The first menu creation after the order loads clears the flag and selects the
 * repeat item.
 */
public class RepeatOrderDetailsFragment extends BaseOrderHistoryDetailsFragment {
	private boolean repeatRequest = false;

	public static RepeatOrderDetailsFragment newInstance(long orderId, boolean repeatRequest) {
		final Bundle args = createArguments(orderId);
		args.putBoolean(KEY_REPEAT_REQUEST, repeatRequest);

		final RepeatOrderDetailsFragment result = new RepeatOrderDetailsFragment();
		result.setArguments(args);
		return result;
	}

	@Override
	protected int getHeaderLayoutRes() {
		return LayoutIds.emb_order_history_details_header;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		if (repeatRequest && hasOrderData()) {
			// Cleared first, so later menu rebuilds do not open the dialog again.
			this.repeatRequest = false;
			getOrderHandler().onMenuItemSelected(IdRes.order_menu_repeat);
		}
	}

	@Override
	public void commitPendingFragments() {
		repeatRequest = getArguments().getBoolean(KEY_REPEAT_REQUEST, false);
		super.commitPendingFragments();
	}
}
