/*
 * Opens the leave-order dialog when the interrupt menu item is tapped and returns true so the
 * click counts as handled.
 */
package eu.pelravex.vas.order;

import com.actionbarsherlock.view.MenuItem;

class InterruptMenuListener implements MenuItem.OnMenuItemClickListener {
  final BaseOrderActivity activity;

  InterruptMenuListener(BaseOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    activity.showLeaveOrderDialog();
    return true;
  }
}
