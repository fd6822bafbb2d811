package eu.pelravex.vas.order.history.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.view.Menu;

import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.about.MerchantMenuItemListener;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.order.history.IdSelectionListener;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.launch.IntentHandler;

/**
 * Activity for one order details
 */
public class OrderHistoryDetailsActivity extends HomeAsUpEnabledActivity implements IdSelectionListener {
	private MerchantMenuItemListener aboutMenu;

	/**
	 * Gets custom extras that can be passed in {@link #getIntent()} to restore
	 * activity to its prior state.
	 * 
	 * @return extras writer
	 */
	public static IntentHandler createExtras(long orderId, boolean repeatRequest) {
		// The writer stores the order ID and repeat flag under the fragment's argument keys, which
		// addContentFragment and createFragment read back from the intent.
		return new OrderExtrasWriter(orderId, repeatRequest);
	}

	/**
	 * Gets bundled result of this activity that informs if anything has changed
	 * in order details.
	 * 
	 * @param data
	 *            {@link Intent} sent back as a result
	 * @return If anything has changed in order details.
	 */
	public static boolean hasOrderChangedResult(Intent data) {
		// A null result intent, as when the activity closes without setting a result, counts as
		// unchanged.
		return (data != null) && data.getBooleanExtra(KEY_ORDER_CHANGED_RESULT, false);
	}

	/**
	 * Gets default and minimum extras to restore activity to its prior state
	 * 
	 * @param orderId
	 *            ID of an order.
	 * 
	 * @return extras writer
	 */
	public static IntentHandler createDefaultExtras(long orderId) {
		return createExtras(orderId, false);
	}

	static final String KEY_ORDER_CHANGED_RESULT = "OrderHistoryDetailsActivityStandard:orderChangedResultCode";

	/**
	 * Sets a result so the caller can see, through hasOrderChangedResult, that the order may have
	 * changed.
	 */
	private void setOrderChangedResult() {
		Intent result = new Intent();
		result.putExtra(KEY_ORDER_CHANGED_RESULT, true);
		setResult(RESULT_OK, result);
	}

	@Override
	public void onIdSelected(long orderId) {
		setOrderChangedResult();
		finish();
	}

	@Override
	protected void configureTransaction(FragmentTransaction transaction) {
		// A missing ID extra falls back to 0.
		long orderId = getIntent().getLongExtra(BaseOrderHistoryDetailsFragment.KEY_ORDER_ID, 0);
		transaction.add(getFragmentContainerId(), createFragment(orderId), BaseOrderHistoryDetailsFragment.TAG);
	}

	protected BaseOrderHistoryDetailsFragment createFragment(long orderId) {
		return RepeatOrderDetailsFragment.newInstance(orderId, getIntent().getBooleanExtra(BaseOrderHistoryDetailsFragment.KEY_REPEAT_REQUEST, false));
	}

	/**
	 * Extras writer
	 * 
	 * @see OrderHistoryDetailsActivity#createExtras(long, boolean)
	 */
	private static class OrderExtrasWriter implements IntentHandler {
		private final long orderId;
		private boolean repeatRequest;

		private OrderExtrasWriter(long orderId, boolean repeatRequest) {
			this.orderId = orderId;
			this.repeatRequest = repeatRequest;
		}

		@Override
		public void handleIntent(Intent intent) {
			intent.putExtra(BaseOrderHistoryDetailsFragment.KEY_ORDER_ID, orderId);
			intent.putExtra(BaseOrderHistoryDetailsFragment.KEY_REPEAT_REQUEST, repeatRequest);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(ResourceUtils.getPhrase(StringIds.order_history, getAppContext(), getContext()));
		aboutMenu = new MerchantMenuItemListener(getWindowCaller(), this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// aboutMenu is set in onCreate; the null check covers a menu built before that.
		if (aboutMenu != null) {
			aboutMenu.addMenuItem(menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning from another activity, such as the order window started from the details,
		// always marks the order as changed, so the caller refreshes.
		setOrderChangedResult();
	}
}
