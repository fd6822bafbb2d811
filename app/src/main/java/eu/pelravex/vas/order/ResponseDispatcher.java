/*
 * Wraps a value requester so every response is checked by its first status value before reaching
 * the caller's callback. Example: status 0 passes the response to the callback, 3 calls the
 * refresh listener's onRefresh, and any other value runs the fallback action without calling the
 * callback.
 */
package eu.pelravex.vas.order;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

/**
 * Basic operations dispatcher, dispatches according to code returned from the operation.
 */
class ResponseDispatcher<T extends SingleQueryResponse, P> implements ValueRequester<T, P> {
  private ValueRequester<? extends T, ? super P> delegate;
  private OrderRefreshListener errorHandler;
  private OrderAction fallbackAction;

  ResponseDispatcher(ValueRequester<? extends T, ? super P> delegate, OrderRefreshListener errorHandler, OrderAction fallback) {
    this.delegate = delegate;
    this.errorHandler = errorHandler;
    this.fallbackAction = fallback;
  }

  /**
   * The raw Consumer lets one forwarder fit the delegate's wildcard callback type.
   */
  private Consumer wrapCallback(Consumer<? super T> callback) {
    return new ResponseForwarder(this, callback);
  }

  @Override
  public void request(Consumer<? super T> callback) {
    delegate.request(wrapCallback(callback));
  }

  @Override
  public void request(Consumer<? super T> callback, P parameter) {
    delegate.request(wrapCallback(callback), parameter);
  }

  protected void handleResponse(T result, Consumer<? super T> callback) {
    switch (result.getFirstStatusValue()) {
      case 0: callback.accept(result);
        break;
      case 3: errorHandler.onRefresh();
        break;
      default: fallbackAction.execute();
        break;
    }
  }
}
