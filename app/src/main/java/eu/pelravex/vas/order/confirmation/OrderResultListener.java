/*
 * Redraws the confirmation summary whenever the controller reports a result.
 */
package eu.pelravex.vas.order.confirmation;

import eu.pelravex.vas.order.FullOrderResult;
import eu.pelravex.vas.ui.Consumer;

class OrderResultListener implements Consumer<FullOrderResult> {
  final OrderConfirmationFragment fragment;

  OrderResultListener(OrderConfirmationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(FullOrderResult result) {
    // The argument is not read; the fragment redraws from its own order result, which has already
    // been updated by then.
    fragment.refreshSummary();
  }
}
