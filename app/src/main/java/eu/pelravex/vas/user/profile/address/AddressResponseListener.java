/*
 * Handles the response of a delete request: a first status value of 0 resets the
 * AddressBookController host, and any other status leaves the screen as it is.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

class AddressResponseListener implements Consumer<SingleQueryResponse> {
  final AddressDetailsFragment fragment;

  AddressResponseListener(AddressDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(SingleQueryResponse responseHandler) {
    if (responseHandler.getFirstStatusValue() == 0) {
      fragment.refreshMode().reset();
    }
  }
}
