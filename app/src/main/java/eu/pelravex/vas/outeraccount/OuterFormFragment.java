/*
 * Drives a form that may take several steps. The current step code goes to formLoader, whose
 * result reaches showFormResult. That method shows the form and, when present, the terms row.
 * Submitting sends the values and step code through linkOperation. handleLinkResult then reports
 * success to the host or loads the next step. The confirm button follows two flags, formValid and
 * termsAccepted. A cancel question can be opened by the cancel button or by isCancellable.
 */
package eu.pelravex.vas.outeraccount;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.form.ConfirmFormFragment;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.fragments.Cancellable;
import eu.pelravex.vas.order.confirmation.TermsViewFactory;
import eu.pelravex.vas.outeraccount.model.LinkOuterAccountResult;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingFormResult;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingParams;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.terms.BooleanCallback;
import eu.pelravex.vas.terms.TermsCheckBoxView;
import eu.pelravex.vas.ui.dialog.select.BundleDialogBuilder;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Map;

/**
 * Loads the outer account linking form for the current step code, shows it and submits the entered values
 * together with the step code to link the account.
 */
public class OuterFormFragment extends ConfirmFormFragment<FormItem<ChoiceOption>, ChoiceOption, ItemsGroup<FormItem<ChoiceOption>>>
        implements Cancellable, BooleanCallback {

    private Consumer<LinkOuterAccountResult> linkCallback = new LinkResultCallback(this);
    private Consumer<OuterAccountLinkingFormResult> formCallback = new FormResultCallback(this);
    /**
     * The same instance is attached again in onActivityCreated, so a dialog that was restored
     * still reaches it.
     */
    private DialogListener cancelDialogListener = new CancelDialogListener(this, true);
    /**
     * Set from the arguments in commitPendingFragments or from saved state in initState. It is
     * saved in onSaveInstanceState and replaced by status 2.
     */
    private String stepCode;
    private TermsCheckBoxView termsView;
    private View termsCheckbox;
    private boolean formValid;
    private boolean termsAccepted;
    /**
     * Package-visible so CancelDialogListener can check whether any form has loaded yet; it stays
     * null until the first load answers.
     */
    OuterAccountLinkingFormResult formResult;
    private ValueRequester<? extends LinkOuterAccountResult, ? super OuterAccountLinkingParams> linkOperation;
    private Requester<? extends OuterAccountLinkingFormResult, ? super String> formLoader;

    void handleLinkResult(LinkOuterAccountResult result) {
        // 0: linking done; 2: load the form of the next step
        switch (result.getFirstStatusValue()) {
            case 0:
                this.getComponent(OuterAccountLinkingListener.class).onLinkingSucceeded();
                break;
            case 2:
                // The result value becomes the new step, so the reload, later submits and saved
                // state all use it.
                stepCode = result.getResult();
                createClickListener();
                break;
            // Other statuses change nothing; the current form stays on screen.
            default:
                break;
        }
    }

    void showFormResult(OuterAccountLinkingFormResult result) {
        formResult = result;
        this.getActivity().setTitle(result.getDynamicForm().getTitle());
        this.loadForm(result.getDynamicForm());
        if (result.getTerms() != null) {
            termsCheckbox.setVisibility(View.VISIBLE);
            termsView.accept(result.getTerms());
            // This branch does not call submitIfValid; the button is refreshed when validation or
            // the terms view report back through the onResult callbacks.
            termsView.setAccepted(true);
        }
        else {
            termsCheckbox.setVisibility(View.GONE);
            // With the row hidden, submitIfValid ignores termsAccepted, so the button follows
            // formValid alone.
            submitIfValid();
        }
    }

    /** Creates the necessary arguments and a new instance of this fragment. */
    public static Fragment newInstance(String stepCode) {
        Bundle arguments = new Bundle(1);
        // This is the same key that commitPendingFragments reads back.
        arguments.putString("StepCode", stepCode);
        OuterFormFragment result = new OuterFormFragment();
        result.setArguments(arguments);
        return result;
    }

    /**
     * Builds the yes/no cancel question and shows it under CANCEL_QUESTION_TAG with
     * cancelDialogListener; Yes leads to onLinkingCancelled.
     */
    final void styleConfirmButton() {
        BundleDialogBuilder builder = new BundleDialogBuilder();
        builder.setMessage(ResourceUtils.getString(AppResourceIds.StringIds.account_link_cancel_info, getAppContext())).setPositiveButton(AppResourceIds.StringIds.yes).setNegativeButton(AppResourceIds.StringIds.no).setTitle(ResourceUtils.getString(AppResourceIds.StringIds.cancelling, getAppContext()));
        getDialogHost().showDialogAsync("CANCEL_QUESTION_TAG", builder.build(), cancelDialogListener);
    }

    /**
     * Requests the form for the current stepCode; formCallback delivers the answer to
     * showFormResult.
     */
    final void createClickListener() {
        formLoader.request(formCallback, this.stepCode);
    }

    /**
     * Enables the confirm button only when the form is valid and the terms, when shown, are accepted.
     */
    private void submitIfValid() {
        // Both flags start false, so the button stays disabled until validation has reported true
        // and, while the terms row is shown, the terms have reported true.
        getConfirmButton().setEnabled(formValid && (termsAccepted || termsCheckbox.getVisibility() != View.VISIBLE));
    }

    @Override public void initState(Bundle savedState) {
        // Reads the key written by onSaveInstanceState.
        this.stepCode = savedState.getString("StepCode");
    }

    @Override public void onResult(ValidationOutcome validationOutcome) {
        formValid = validationOutcome.isValid();
        // For example, a valid form with the terms shown but not accepted gives true && (false ||
        // false), so the button stays disabled.
        submitIfValid();
    }

    @Override protected void submit(Map<String, Object> values) {
        // The current step code goes along with the values, so after a status-2 change the new
        // step is the one sent.
        linkOperation.request(linkCallback, new OuterAccountLinkingParams(stepCode, values));
    }

    @Override public void onResult(boolean result) {
        termsAccepted = result;
        submitIfValid();
    }

    @Override public boolean isCancellable() {
        boolean cancellable;
        // A question that is already added is not opened a second time; the method reports false
        // and opens nothing.
        if (this.getDialogHost().isDialogAdded("CANCEL_QUESTION_TAG")) {
            cancellable = false;
        } else {
            styleConfirmButton();
            cancellable = true;
        }

        return cancellable;
    }

    @Override public String getWindowName() {
        return VasWindows.Activities.OUTER_ACCOUNT_LINKING.getWindowName();
    }

    @Override protected int getLayoutId() {
        return AppResourceIds.LayoutIds.outer_form_fragment;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This fragment is passed as the BooleanCallback, so terms acceptance comes back through
        // onResult(boolean).
        this.termsView = TermsViewFactory.createTermsControllerWithText(this.getView(), this.getDialogHost(), this.getFragmentHelper().getActionDispatcher(), this,
                ResourceUtils.getPhrase(AppResourceIds.StringIds.outer_account_linking_terms, this.getAppContext(), this.getContext()));
        this.getDialogHost().attachListener("CANCEL_QUESTION_TAG", this.cancelDialogListener);
        // While the cancel question is showing, loading is deferred; CancelDialogListener performs
        // it on a later dialog event if formResult is still null.
        if (!this.getDialogHost().isShowing("CANCEL_QUESTION_TAG")) {
            createClickListener();
        }

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both operations are created here so they exist before onActivityCreated requests the
        // first form.
        OuterFormLoader loader = new OuterFormLoader(this.getFragmentHelper().getOperations().getLoader(OuterAccountLinkingFormResult.class), this.getFragmentHelper());
        this.formLoader = this.createOperation(loader, loader);
        this.linkOperation = LinkOperationFactory.create(this.getFragmentHelper());
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup result = (ViewGroup)super.onCreateView(inflater, container, savedInstanceState);
        this.termsCheckbox = result.findViewById(AppResourceIds.IdRes.terms_checkbox);
        // The row stays hidden until showFormResult knows whether terms exist.
        this.termsCheckbox.setVisibility(View.GONE);
        final Button cancelButton = (Button)result.findViewById(AppResourceIds.IdRes.cancel_button);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        ViewStyles.getButtonStyle(this.getStyleSheet()).child("Negative").getStyleable(CompoundButtonStyle.class).apply(cancelButton);

        return result;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("StepCode", this.stepCode);
    }

    @Override public void commitPendingFragments() {
        // Takes the step code from the arguments written by newInstance.
        this.stepCode = this.getArguments().getString("StepCode");
    }
}
