/*
 * Supplies the base auth dialog's hooks for plain login: submission runs through the
 * authentication operation, no extra fields are added, and password saving is switched on.
 */
package eu.pelravex.vas.access.authentication.action;

import eu.pelravex.operations.ErrorListener;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.access.BaseAuthDialogFragment;
import eu.pelravex.vas.access.authentication.AuthenticationFactory;
import eu.pelravex.vas.access.form.FormItemList;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

/**
 * Login form submitted through the authenticate operation, titled with the login string.
 */
public class LoginDialog extends BaseAuthDialogFragment {

    @Override
    protected ValueRequester<? extends SingleQueryResponse, ? super AuthRequest> createSubmitOperation(
            ErrorListener<Void> errorListener) {
        // Submission errors go to the listener the base dialog passes in, and the operation is
        // bound to this dialog's presenter.
        return AuthenticationFactory.createOperation(getPresenter(), errorListener);
    }

    /**
     * Adds no form items of its own.
     */
    @Override
    protected void addFormItems(FormItemList authParams) {

    }
    @Override
    protected boolean shouldSavePassword() {
        // Returns true unconditionally, with no check of the entered credentials.
        return true;
    }

    @Override
    protected int getTitleResId() {
        return AppResourceIds.StringIds.login;
    }

}
