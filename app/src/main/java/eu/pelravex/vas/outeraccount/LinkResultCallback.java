/*
 * Casts each value delivered by the link operation to LinkOuterAccountResult and passes it to
 * OuterFormFragment.handleLinkResult.
 */
package eu.pelravex.vas.outeraccount;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.outeraccount.model.LinkOuterAccountResult;

class LinkResultCallback implements Consumer {

    final OuterFormFragment fragment;

    LinkResultCallback(OuterFormFragment fragment) {
        this.fragment = fragment;
    }

    public void handleLinkResult(LinkOuterAccountResult result) {
        this.fragment.handleLinkResult(result);
    }

    @Override
    public void accept(Object data) {
        this.handleLinkResult((LinkOuterAccountResult) data);
    }
}
