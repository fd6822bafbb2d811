/*
 * Casts each value delivered by the form loader to OuterAccountLinkingFormResult and passes it to
 * OuterFormFragment.showFormResult to display it.
 */
package eu.pelravex.vas.outeraccount;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingFormResult;

class FormResultCallback implements Consumer {

    final OuterFormFragment fragment;

    FormResultCallback(OuterFormFragment fragment) {
        this.fragment = fragment;
    }

    public void handleFormResult(OuterAccountLinkingFormResult result) {this.fragment.showFormResult(result);}

    @Override
    public void accept(Object data) {
        this.handleFormResult((OuterAccountLinkingFormResult) data);
    }

}
