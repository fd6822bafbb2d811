/*
 * Secondary order action whose execute does nothing.
 */
package eu.pelravex.vas.order;

class NoOpAction implements OrderAction {
  final BaseOrderActivity activity;

  NoOpAction(BaseOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute() {
  }
}
