/*
 * On each save response, looks up the fragment's FormRefreshable component and calls refresh on
 * it.
 */
package eu.pelravex.vas.form;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

class SaveResponseListener implements Consumer<SingleQueryResponse> {
  final DynamicFormFragment fragment;

  SaveResponseListener(DynamicFormFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(SingleQueryResponse response) {
    fragment.getComponent(FormRefreshable.class).refresh();
  }
}
