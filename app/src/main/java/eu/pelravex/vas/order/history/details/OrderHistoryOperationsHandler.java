/*
 * Carries out the order menu actions for a loaded order: repeat opens the repeat dialog, cancel
 * runs the cancel operation when the order allows it, and resume starts the place-order window for
 * this order ID. prepareMenu shows cancel by the same check and shows at most one of resume or
 * repeat, by resume mode. The handler also receives the place-order window's result, and on a
 * cancellation it tells the history listener the order ID.
 */
package eu.pelravex.vas.order.history.details;

import android.content.Intent;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.order.BaseOrderActivity;
import eu.pelravex.vas.order.OrderWindowSource;
import eu.pelravex.vas.order.history.IdSelectionListener;
import eu.pelravex.vas.order.history.details.model.OrderDetails;
import eu.pelravex.vas.order.placer.ExistingOrderIntentManipulator;
import eu.pelravex.vas.windows.launch.WindowStarter;

public class OrderHistoryOperationsHandler implements ResultCallback {
	/**
	 * Cancel operation; a null value makes canCancel false.
	 */
	private Deliverable operations;
	private WindowStarter windows;
	private OrderDetails order;
	private long orderId;
	private IdSelectionListener historyListener;
	private OrderWindowSource windowSource;
	private OrderRepeater repeatDialog;

	public OrderHistoryOperationsHandler(Deliverable operations, WindowStarter windows, OrderDetails order, long orderId, OrderWindowSource windowSource,
			IdSelectionListener historyListener, OrderRepeater repeatDialog) {
		this.operations = operations;
		this.windows = windows;
		this.order = order;
		this.orderId = orderId;
		this.windowSource = windowSource;
		this.historyListener = historyListener;
		this.repeatDialog = repeatDialog;
	}

	public void onMenuItemSelected(int itemId) {
		// Ids that match none of the three branches are ignored.
		if (itemId == IdRes.order_menu_repeat) {
			repeatDialog.showRepeatDialog();
		} else if (itemId == IdRes.order_menu_cancel) {
			// Checked again here, even though prepareMenu already hides the item when cancelling
			// is not possible.
			if (canCancel()) {
				operations.run();
			}
		} else if (itemId == IdRes.order_menu_resume) {
			placeOrder();
		}
	}

	private boolean canCancel() {
		// Needs both a cancel mode other than NOT_ALLOWED and an operation to run.
		return order.getOrder().getCancelMode() != OrderDetails.CancelMode.NOT_ALLOWED && operations != null;
	}

	@Override
	public void onResult(int resultCode, Intent data) {
		// Only a cancellation result reaches the listener; other results are dropped.
		if (BaseOrderActivity.isOrderCancelled(resultCode, data)) {
			notifyOrderChanged();
		}
	}

	private void notifyOrderChanged() {
		historyListener.onIdSelected(orderId);
	}

	public void prepareMenu(Menu menu) {
		// findItem returns null for an id missing from the menu, so the inflated menu has to
		// contain all three ids.
		MenuItem cancel = menu.findItem(IdRes.order_menu_cancel);
		cancel.setVisible(canCancel());

		OrderDetails.ResumeMode resumeMode = order.getOrder().getResumeMode();

		MenuItem resume = menu.findItem(IdRes.order_menu_resume);
		// A single resume mode means resume and repeat are never both shown; any other mode hides
		// both.
		resume.setVisible(resumeMode == OrderDetails.ResumeMode.RENEW);

		MenuItem repeat = menu.findItem(IdRes.order_menu_repeat);
		repeat.setVisible(resumeMode == OrderDetails.ResumeMode.REPEAT);
	}

	void placeOrder() {
		// Passing this as the callback routes the window's result to onResult.
		windows.startWindow("OrderHistoryOperationsHandler.PLACE_ORDER_INTENT_REQUEST", windowSource.getWindow(), new ExistingOrderIntentManipulator(orderId), this);
	}

}
