/*
 * Base fragment for a register form shown in its own activity. onCreateView builds the form, binds
 * the apply button and lets the subclass configure the items. onActivityCreated runs after the
 * view exists and wires submission to a new-user register operation, whose result finishes the
 * activity through RegisterFinishCallback. Subclasses supply the form items and the auth type sent
 * with the request.
 */
package eu.pelravex.vas.access.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.access.AuthSubmitOperation;
import eu.pelravex.vas.access.form.FormPanel;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.style.ViewStyles;

public abstract class RegisterFragment extends BaseFragment {

    private FormPanel form;

    protected abstract void configureForm(FormPanel form);

    protected abstract String getAuthType();

    protected FormPanel createForm() {
        return new FormPanel(getContext(), getStyleSheet());
    }
    
    protected int getTitleResId() {
        return AppResourceIds.StringIds.registration_title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RegisterFinishCallback<Object> callback = new RegisterFinishCallback<Object>(getActivity());
        // true marks the request as a new-user registration. The callback also serves as the error
        // listener, so a failure finishes the activity with FAILURE.
        ValueRequester<? extends SingleQueryResponse, ? super AuthRequest> operation = RegisterOperationFactory.create(
                 getFragmentHelper(), callback, true);
        form.setSubmitCallback(new AuthSubmitOperation(operation, callback, getAuthType()));
        // Asks the operation to deliver its value to the callback, which then finishes the
        // activity.
        operation.request(callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(AppResourceIds.LayoutIds.base_auth_fragment_layout, container, false);
        Button applyButton = (Button) v.findViewById(AppResourceIds.IdRes.apply_btn);
        form = createForm();
        form.bindSubmitButton(applyButton);
        // configureForm runs after the button is bound and before the items are added to the
        // layout, so the fields it sets up are included.
        configureForm(form);
        ViewGroup contentLayout = (ViewGroup) v.findViewById(AppResourceIds.IdRes.content_layout);
        getStyleSheet().child("Form").getStyleable(BackgroundStyle.class).apply(contentLayout);
        form.addItemsTo(contentLayout);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getBaseActivity().setTitle(getTitleResId());
        ViewStyles.applyButtonStyle(getStyleSheet(), view.findViewById(AppResourceIds.IdRes.apply_btn));
    }
}
