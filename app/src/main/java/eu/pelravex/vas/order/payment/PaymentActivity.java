/*
 * Screen that pays for an order carried in its launch intent. onCreate shows a progress bar,
 * subscribes to load action results and picks a payment flow by the order's payment module code,
 * executing it only on first creation. The flow reports through onPaymentFailed or
 * onPaymentSubmitted, each showing a dialog; any event from that dialog either enqueues the
 * configured default load action or opens the find root window. loadActionInProgress is saved
 * across recreation and keeps back presses and the missing-flow error from acting while a load
 * action runs; PaymentEventListener clears it when the action ends.
 */
package eu.pelravex.vas.order.payment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ResultEventHandler;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.order.MainOrderResult;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.ui.dialog.buttons.OkDialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.caller.FindRootAction;
import eu.pelravex.vas.windows.launch.IntentHandler;

/**
 * Main order payment activity
 */
public class PaymentActivity extends BaseActivity implements PaymentFlow.PaymentFlowCallbacks {

    private static final String DIALOG_TAG = "PaymentActivity.DIALOG_TAG";
    private static final String ORDER_RESULT = "PaymentActivity.ORDER_RESULT";
    private static final String LOAD_ACTION_IN_PROGRESS = "PaymentActivity.LOAD_ACTION_IN_PROGRESS";

    private PaymentFlow paymentFlow;
    /**
     * One instance serves both the attachment for DIALOG_TAG in onCreate and every dialog shown.
     */
    private DialogListener dialogListener = new PaymentDialogListener(this);
    /**
     * Package-private so PaymentEventListener can clear it when the load action finishes.
     */
    boolean loadActionInProgress;

    /**
     * Null when the activity was started without the extra set by orderResultExtras.
     */
    private MainOrderResult getOrderResult() {
        return getIntent().<MainOrderResult> getParcelableExtra(ORDER_RESULT);
    }

    private void showProgressBar() {
        View progressBar = View.inflate(this, AppResourceIds.LayoutIds.progress_bar, null);
        FrameLayout container = (FrameLayout) findViewById(getFragmentContainerId());
        ViewStyles.applyActionBar(getWindowStyle(), container);
        container.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void subscribeLoadAction() {
        getController().getActionResults().subscribe(new ResultEventHandler<>(ActionType.LOAD_ACTION),
                new PaymentEventListener(this));
    }

    void openFindRoot() {
        new FindRootAction().execute(this);
    }

    /**
     * Acts once per instance and only with an order; if the component provider has no flow for the
     * module code, paymentFlow stays null and onStart shows the invalid-method error.
     */
    private void startPaymentFlow() {
        MainOrderResult orderResult = getOrderResult();
        if (paymentFlow == null && orderResult != null) {
            paymentFlow = getVasContext().getComponentProvider().getOrder(orderResult.getPaymentInfo().getPayment().getModuleCode());
            if (paymentFlow != null) {
                paymentFlow.attach(this, this);
            }
        }
    }

    /**
     * With a default action in settings it is enqueued as a load action; otherwise find root opens
     * directly.
     */
    void onDialogConfirmed() {
        Integer loadAction = getAppContext().getSettings().getDefaultAction();
        if (loadAction != null) {
            startLoadAction(loadAction.intValue());
        } else {
            openFindRoot();
        }
    }

    public static IntentHandler orderResultExtras(MainOrderResult orderResult) {
        return new OrderResultExtraSetter(orderResult);
    }

    private void showErrorDialog(int message) {
        showMessageDialog(message, AppResourceIds.StringIds.error);
    }

    private void showMessageDialog(int message, int title) {
        BaseDialogFragment dialog = OkDialogBuilder.create().buildWithTitleAndText(title,
                ResourceUtils.getPhrase(message, getAppContext(), this));
        getDialogHost().showDialogAsync(DIALOG_TAG, dialog, dialogListener);
    }

    private void startLoadAction(int action) {
        // Set before enqueueing so refresh and onStart already treat the action as running.
        loadActionInProgress = true;
        getController().getActionDispatcher().enqueue(new ActionParamPair(ActionType.LOAD_ACTION, Long.valueOf(action)));
    }

    /**
     * Only a fresh start executes the flow; after recreation it is attached again but not
     * restarted.
     */
    private void restorePaymentFlow(Bundle savedInstanceState) {
        if (savedInstanceState == null && paymentFlow != null) {
            paymentFlow.execute(getOrderResult());
        }
    }

    private boolean isLoadActionIdle() {
        return !loadActionInProgress;
    }

    @Override
    public void refresh() {
        // Skipped while a load action runs, since its completion opens find root through
        // PaymentEventListener.
        if (isLoadActionIdle()) {
            openFindRoot();
        }
    }

    @Override
    public void onPaymentFailed() {
        showErrorDialog(AppResourceIds.StringIds.order_payment_failure);
    }

    @Override
    public void onPaymentSubmitted() {
        showMessageDialog(AppResourceIds.StringIds.order_confirmation_order_submitted, AppResourceIds.StringIds.information);
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen; it goes through refresh, so it does nothing while
        // a load action runs.
        refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before onStart or refresh can read it.
        if (savedInstanceState != null) {
            loadActionInProgress = savedInstanceState.getBoolean(LOAD_ACTION_IN_PROGRESS);
        }
        getDialogHost().attachListener(DIALOG_TAG, dialogListener);
        showProgressBar();
        subscribeLoadAction();
        startPaymentFlow();
        restorePaymentFlow(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(LOAD_ACTION_IN_PROGRESS, loadActionInProgress);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shown only when no flow was found, no dialog under DIALOG_TAG is already showing, for
        // example after recreation, and no load action runs.
        if (paymentFlow == null && !getDialogHost().isShowing(DIALOG_TAG) && isLoadActionIdle()) {
            showErrorDialog(AppResourceIds.StringIds.order_payment_invalid_method);
        }
    }
}
