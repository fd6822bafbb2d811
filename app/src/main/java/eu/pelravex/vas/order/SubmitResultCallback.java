/*
 * Passes each submit result to the activity, which stores its parameters as order extras and opens
 * the payment screen.
 */
package eu.pelravex.vas.order;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.communication.model.SingleQueryResult;

import java.util.Map;

class SubmitResultCallback implements Consumer<SingleQueryResult<Map<String, Object>>> {
  final BaseOrderActivity activity;

  SubmitResultCallback(BaseOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(SingleQueryResult<Map<String, Object>> result) {
    activity.applyOrderResult(result);
  }
}
