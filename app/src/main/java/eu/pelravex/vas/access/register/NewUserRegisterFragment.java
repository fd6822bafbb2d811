/*
 * Auth dialog that serves both registration and login, chosen by the new-user flag in its
 * arguments. It always asks for email. With the flag set, it confirms the password and uses the
 * registration title; without it, it uses the login title and saves the password. Arguments must
 * be set before any of these methods run.
 */
package eu.pelravex.vas.access.register;

import eu.pelravex.operations.ErrorListener;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.access.BaseAuthDialogFragment;
import eu.pelravex.vas.access.form.FormItemList;
import eu.pelravex.vas.access.form.items.InputTextFieldInfo;
import eu.pelravex.vas.access.form.items.PasswordFormItem;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

public class NewUserRegisterFragment extends BaseAuthDialogFragment {

    @Override
    protected boolean shouldSavePassword() {
        // The password is saved only in login mode.
        return !ensurePresenter();
    }

    @Override
    protected ValueRequester<? extends SingleQueryResponse, ? super AuthRequest> createSubmitOperation(ErrorListener<Void> errorListener) {
        // The same flag decides whether the register request is sent for a new user.
        ValueRequester<? extends SingleQueryResponse, ? super AuthRequest> operation = RegisterOperationFactory.create(getPresenter(), errorListener, ensurePresenter());
        return operation;
    }


    protected void addEmailField(FormItemList list) {
        list.addTextField(AppResourceIds.StringIds.email)
                .setType(InputTextFieldInfo.Type.EMAIL_ADDRESS)
                .setName("Email");
    }

    @Override
    protected void addFormItems(FormItemList formItems) {
        addEmailField(formItems);
    }

    protected boolean ensurePresenter() {
        // Reads the flag that RegisterAction.showRegisterDialog stores; a missing key reads as
        // false, which means login mode.
        return getArguments().getBoolean("VasRegisterAction.KEY_IS_NEW_USER");
    }

    @Override
    protected PasswordFormItem addPasswordField(FormItemList formItems) {
        PasswordFormItem passwordItem = super.addPasswordField(formItems);
        passwordItem.setConfirmed(ensurePresenter()).setConfirmLabel(AppResourceIds.StringIds.password_confirm);
        return passwordItem;
    }

    @Override
    protected int getTitleResId() {
        return ensurePresenter() ? AppResourceIds.StringIds.registration_title : AppResourceIds.StringIds.login;
    }

    
}
