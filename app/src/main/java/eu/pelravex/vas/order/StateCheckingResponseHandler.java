/*
 * Dispatcher that checks one extra status before the base switch: status 4 shows the invalid-state
 * dialog and skips both callback and fallback, while all other values fall through to
 * ResponseDispatcher.
 */
package eu.pelravex.vas.order;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

class StateCheckingResponseHandler<T extends SingleQueryResponse, P> extends ResponseDispatcher<T, P> {
  private InvalidStateListener stateListener;

  StateCheckingResponseHandler(ValueRequester<? extends T, ? super P> delegate, OrderRefreshListener errorHandler, InvalidStateListener stateListener, OrderAction fallback) {
    super(delegate, errorHandler, fallback);
    this.stateListener = stateListener;
  }

  @Override
  protected void handleResponse(T result, Consumer<? super T> callback) {
    // status 4: the order is in an invalid state
    if (result.getFirstStatusValue() == 4) {
      stateListener.showInvalidStateDialog();
    } else {
      super.handleResponse(result, callback);
    }
  }
}
