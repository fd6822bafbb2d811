package eu.pelravex.vas.user.profile;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.communication.model.SingleQueryResult;

/**
 * Untyped consumer. Each accepted value must be a non-null SingleQueryResult, and its result goes
 * to onResultLoaded.
 */
class UpdateResultListener implements Consumer {
    final BaseMultiModeFragment fragment;

    UpdateResultListener(BaseMultiModeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleResult(SingleQueryResult result) {
        this.fragment.onResultLoaded(result.getResult());
    }

    @Override
    public void accept(Object o) {
        this.handleResult((SingleQueryResult) o);
    }
}
