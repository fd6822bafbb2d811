/*
 * Two-pane variant of the order history screen. A picked order is shown as a
 * RepeatOrderDetailsFragment in a FragmentPane beside the months list, instead of in a separate
 * details window. When the details report a selected id, the pane is cleared and the months
 * reload. The months also reload on every restart of the activity.
 */
package eu.pelravex.vas.order.history.list;

import android.os.Bundle;

import eu.pelravex.vas.fragments.pane.FragmentPane;
import eu.pelravex.vas.fragments.pane.PaneDispatcher;
import eu.pelravex.vas.order.history.IdSelectionListener;
import eu.pelravex.vas.order.history.details.BaseOrderHistoryDetailsFragment;
import eu.pelravex.vas.order.history.details.RepeatOrderDetailsFragment;

public class DoublePaneEmbOrderHistoryListActivity extends EmbOrderHistoryListActivity implements IdSelectionListener {

	private FragmentPane<BaseOrderHistoryDetailsFragment> detailsPane;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		detailsPane = new FragmentPane<BaseOrderHistoryDetailsFragment>(this);
		detailsPane.attach();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		refreshScrollableFragment();
	}

	@Override
	public void onOrderSelected(long orderId) {
		RepeatOrderDetailsFragment detailsFragment = RepeatOrderDetailsFragment.newInstance(orderId, false);
		// This tag must match the one removeFragment uses in onIdSelected.
		detailsPane.showDetails(detailsFragment, "BaseOrderHistoryDetailsFragment.FragmentTag", new PaneDispatcher(orderId));
	}

	@Override
	public void onIdSelected(long id) {
		detailsPane.removeFragment("BaseOrderHistoryDetailsFragment.FragmentTag");
		refreshScrollableFragment();
	}
}
