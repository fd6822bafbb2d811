/*
 * Forwards each SingleQueryResponse from the fragment's responseOperation to the fragment's
 * onResponse, which switches back to VIEW and fetches again.
 */
package eu.pelravex.vas.user.profile;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

class ResponseListener implements Consumer {
    final BaseMultiModeFragment fragment;

    ResponseListener(BaseMultiModeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleResponse(SingleQueryResponse response) {
        // Only status code 0 reaches onResponse; any other response is dropped here.
        if (response.getFirstStatusValue() == 0) {
            this.fragment.onResponse(response);
        }

    }

    @Override
    public void accept(Object o) {
        // Any other object type throws ClassCastException; a null passes the cast and then throws
        // inside handleResponse.
        this.handleResponse((SingleQueryResponse) o);
    }
}
