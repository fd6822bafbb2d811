/*
 * Turns any rename or remove response into a reload. The value is cast to SingleQueryResponse, its
 * content is not read, and the fragment's onLocationSelected runs.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

class ShopListsQueryResponseCallback implements Consumer {

  final AbstractShopListsFragment fragment;

  ShopListsQueryResponseCallback(AbstractShopListsFragment fragment) {
    this.fragment = fragment;
  }

  public void onQueryResponse(SingleQueryResponse result) {
    fragment.onLocationSelected();
  }

  @Override
  public void accept(Object the) {
    onQueryResponse((SingleQueryResponse) the);
  }
}
