/*
 * Primary order action: executing it asks the activity to show the leave-order confirmation
 * dialog.
 */
package eu.pelravex.vas.order;

class LeaveOrderAction implements OrderAction {
  final BaseOrderActivity activity;

  LeaveOrderAction(BaseOrderActivity activity) {
    this.activity = activity;
  }

  // Leave order
  @Override
  public void execute() {
    activity.showLeaveOrderDialog();
  }
}
