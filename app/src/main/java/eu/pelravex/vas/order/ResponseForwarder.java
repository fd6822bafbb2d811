/*
 * Adapter that turns each response delivered to accept into a handleResponse call on its
 * dispatcher, carrying the original callback along.
 */
package eu.pelravex.vas.order;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

class ResponseForwarder implements Consumer<SingleQueryResponse> {
  final ResponseDispatcher processor;
  final Consumer callback;

  ResponseForwarder(ResponseDispatcher processor, Consumer callback) {
    this.processor = processor;
    this.callback = callback;
  }

  public void forward(SingleQueryResponse result) {
    processor.handleResponse(result, callback);
  }

  @Override
  public void accept(SingleQueryResponse response) {
    forward(response);
  }
}
