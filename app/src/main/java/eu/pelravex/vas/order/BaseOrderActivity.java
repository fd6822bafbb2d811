/*
 * Hosts the order wizard and drives the order's server round trips. onCreate builds an order
 * placer from the launching intent and a submit loader, registers the three dialog listeners under
 * fixed tags and sends the first submit request; each result reaching submitCallback stores the
 * returned parameters as order extras and opens the payment screen. Placer results arrive through
 * onResult, which stores the MainOrderResult in the wizard data, and through accept, which builds
 * the cancel handler and shows or hides the nav buttons. Back, refresh, the interrupt menu item
 * and the dialogs route into resubmitting, dropping, cancelling or finishing the order.
 */
package eu.pelravex.vas.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.actionbarsherlock.view.Menu;

import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.base.components.ActivityController;
import eu.pelravex.vas.base.components.FragmentHost;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.fragments.content.ContentFragment;
import eu.pelravex.vas.operations.PostQueries;
import eu.pelravex.vas.order.history.IdSelectionListener;
import eu.pelravex.vas.order.history.cancel.CancelOrderAction;
import eu.pelravex.vas.order.history.cancel.CancelOrderActionFactory;
import eu.pelravex.vas.order.payment.PaymentActivity;
import eu.pelravex.vas.order.placer.ExistingOrderIntentManipulator;
import eu.pelravex.vas.order.placer.OrderPlacerFactory;
import eu.pelravex.vas.order.placer.OrderResultCallback;
import eu.pelravex.vas.order.placer.OrderWithDocketIntentManipulator;
import eu.pelravex.vas.order.placer.PlacerListener;
import eu.pelravex.vas.order.submit.SubmitOrderLoaders;
import eu.pelravex.vas.ui.FragmentProvider;
import eu.pelravex.vas.ui.FragmentSource;
import eu.pelravex.vas.ui.FragmentVisibilityListener;
import eu.pelravex.vas.ui.Toggleable;
import eu.pelravex.vas.ui.dialog.buttons.OkDialogBuilder;
import eu.pelravex.vas.ui.dialog.buttons.YesNoDialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.wizard.WizardActivity;

import java.util.Map;

public abstract class BaseOrderActivity extends WizardActivity<OrderPackage> implements IdSelectionListener, OrderResultCallback, OrderScreen, FragmentProvider, FragmentSource {
  /**
   * Result extra set to true only by finishWithCancelled; isOrderCancelled reads it so callers can
   * tell an order cancellation from a plain RESULT_CANCELED.
   */
  private static final String ORDER_CANCELLED_FLAG = "BaseOrderActivity.ORDER_CANCELLED_FLAG";
  /**
   * Tags under which registerDialogs attaches each listener and under which the matching show
   * methods display their dialogs; a show call and its listener must use the same tag.
   */
  private static final String LEAVE_ORDER_DIALOG = "BaseOrderActivity.LEAVE_ORDER_DIALOG";
  private static final String ORDER_ALREADY_SUBMITTED_DIALOG = "BaseOrderActivity.ORDER_ALREADY_SUBMITTED_DIALOG";
  private static final String INVALID_ORDER_STATE_DIALOG = "BaseOrderActivity.INVALID_ORDER_STATE_DIALOG";

  private final DialogEventAdapter leaveOrderListener = new LeaveOrderDialogListener(this);
  private final DialogListener alreadySubmittedListener = new ResubmitDialogListener(this);
  private DialogListener invalidStateListener = new DropOrderDialogListener(this);
  private PlacerListener orderPlacer;
  /**
   * Created in onCreate; request with no parameter sends the first submit, request with an order
   * id resubmits it.
   */
  private ValueRequester<? extends SingleQueryResult<Map<String, Object>>, ? super Long> submitter;
  private Consumer<SingleQueryResult<Map<String, Object>>> submitCallback;
  /**
   * Set only in onResult and read by initCancelHandler, so a result must arrive before accept for
   * the nav buttons to be shown.
   */
  private boolean hasOrder = false;
  private ContentFragment contentFragment = new ContentFragment();
  // Order screen properties
  private OrderAction leaveOrderAction = new LeaveOrderAction(this);
  private OrderAction noOpAction = new NoOpAction(this);
  // Helpers
  private CancelOrderAction orderCanceller;
  /**
   * Assigned in createUiContext and returned by getToggleable, so it is null until the
   * controller builds its UI context.
   */
  private FragmentVisibilityListener screen;

  protected OrderPackage getNavButtons() {
    return new OrderPackage();
  }

  private PlacerListener createOrderPlacer() {
    return OrderPlacerFactory.create(getIntent(), getController(), this);
  }

  @Override
  protected int getConfirmText() {
    return StringIds.order_last_step_confirm_text;
  }

  protected OrderComponent createComponent() {
    return new OrderComponent(this);
  }

  protected class OrderComponent extends ActivityController {
    public OrderComponent(BaseOrderActivity componentHost) {
      super(componentHost);
    }

    /**
     * Calls super.getComponentHost rather than the override below, which itself calls this method
     * and would otherwise recurse.
     */
    protected BaseOrderActivity getBaseActivity() {
      return (BaseOrderActivity) super.getComponentHost();
    }

    @Override
    protected Toggleable createUiContext() {
      // Kept so getToggleable hands step fragments this same listener.
      screen = new FragmentVisibilityListener(getLifecycleEvents(), getBaseActivity());
      return screen;
    }

    @Override
    protected FragmentHost getComponentHost() {
      return getBaseActivity();
    }
  }

  protected MainOrderResult getOrderResult() {
    return getData().getOrderResult();
  }

  @Override
  public Toggleable getToggleable() {
    return screen;
  }

  @Override
  protected OrderPackage createData() {
    return getNavButtons();
  }

  @Override
  protected ActivityController createController() {
    return createComponent();
  }

  /**
   * Order matters: the placer is created before it is attached, and the dialog listeners are
   * registered and submitCallback assigned before the first submit request is sent.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    contentFragment.bindView(getMainView(), IdRes.wizard_content);
    orderPlacer = createOrderPlacer();
    submitter = SubmitOrderLoaders.createSubmitOrderLoader(getController(), getSecondaryAction(), getPrimaryAction(), this, this);
    attachOrderPlacer();
    registerDialogs();
    submitCallback = new SubmitResultCallback(this);
    submitter.request(submitCallback);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // 2: always show as action
    menu.add(StringIds.interrupt).setOnMenuItemClickListener(new InterruptMenuListener(this)).setShowAsAction(2);
    return super.onCreateOptionsMenu(menu);
  }

  private void registerDialogs() {
    getDialogHost().attachListener(LEAVE_ORDER_DIALOG, leaveOrderListener);
    getDialogHost().attachListener(ORDER_ALREADY_SUBMITTED_DIALOG, alreadySubmittedListener);
    getDialogHost().attachListener(INVALID_ORDER_STATE_DIALOG, invalidStateListener);
  }

  private void attachOrderPlacer() {
    orderPlacer.startPlacing(this);
  }

  /**
   * Any event from this OK dialog triggers dropOrder through invalidStateListener.
   */
  @Override
  public void showInvalidStateDialog() {
    getDialogHost().showDialogAsync(INVALID_ORDER_STATE_DIALOG, OkDialogBuilder.create()
        .buildWithTitleAndMessage(StringIds.information, StringIds.order_invalid_state_message), invalidStateListener);
  }

  /**
   * Resolves both strings first and passes them as text to the yes/no builder; only the positive
   * button finishes the activity, via LeaveOrderDialogListener.
   */
  final void showLeaveOrderDialog() {
    String txtWitchConfirmExitOfOrderWantToCancel = ResourceUtils.getString(StringIds.order_interrupt_question, getAppContext(), getContext());
    String orderInterruptMessage = ResourceUtils.getString(StringIds.order_interrupt_message, getAppContext(), getContext());
    getDialogHost().showDialogAsync(LEAVE_ORDER_DIALOG, YesNoDialogBuilder.create().buildWithTitleText(txtWitchConfirmExitOfOrderWantToCancel, orderInterruptMessage), leaveOrderListener);
  }

  /**
   * Reached through SubmitResultCallback; the result's parameter map becomes the order result's
   * extras, then the payment screen opens with the updated order result.
   */
  void applyOrderResult(SingleQueryResult<Map<String, Object>> singleQueryResult) {
    // We know that the result will be a map of params
    Map<String, Object> params = singleQueryResult.getResult();
    getOrderResult().setExtras(params);
    showPaymentScreen();
  } 

  /**
   * True only for RESULT_CANCELED with a non-null intent carrying the cancelled flag; a null
   * intent or a missing extra gives false.
   */
  public static boolean isOrderCancelled(int resultCode, Intent completed) {
    return resultCode == RESULT_CANCELED && completed != null && completed.getBooleanExtra(ORDER_CANCELLED_FLAG, false);
  }

  /**
   * Prefers the id of the order in the stored summary; otherwise reads the id from the intent, and
   * the result can be null, which dropOrder checks.
   */
  private Long getOrderId() {
    return hasOrderData() ? getOrderResult().getOrderSummary().getOrder().getId() : getOrderIdFromIntent();
  }

  private Long getOrderIdFromIntent() {
    return ExistingOrderIntentManipulator.readOrderId(getIntent());
  }

  private boolean hasOrderData() {
    return getOrderResult() != null && getOrderResult().getOrderSummary() != null && getOrderResult().getOrderSummary().getOrder() != null
        && getOrderResult().getOrderSummary().getOrder() != null;
  }

  /**
   * Sends the submit again with the current order id; used by the already-submitted dialog and by
   * onCancelled.
   */
  final void resubmitOrder() {
    submitter.request(submitCallback, getOrderId());
  }

  private void showPaymentScreen() {
    getWindowCaller().builderWithAction(VasWindows.Activities.PAYMENT_ACTIVITY, PaymentActivity.orderResultExtras(getOrderResult()))
        .forCurrentContext().chooseDefault().call();
  }

  /**
   * Until accept has built orderCanceller, back and refresh fall back to the inherited back
   * handling; afterwards the cancel action runs instead.
   */
  private void handleCancel() {
    if (orderCanceller != null) {
      orderCanceller.run();
    } else {
      super.callSuperBackPressed();
    }
  }

  /**
   * Marks the result with the cancelled flag so isOrderCancelled returns true for it, then closes
   * the activity.
   */
  private void finishWithCancelled() {
    Intent completed = new Intent();
    completed.putExtra(ORDER_CANCELLED_FLAG, true);
    setResult(RESULT_CANCELED, completed);
    finish();
  }

  /**
   * With a known order id, restarts the placer for that order; with no id the activity just
   * finishes.
   */
  final void dropOrder() {
    Long orderId = getOrderId();
    if (orderId != null) {
      orderPlacer.startPlacingWithOrderId(this, orderId);
    } else {
      finish();
    }
  }

  /**
   * Example: an intent with no order id and no docket gives UNPLACE_ORDER; an order id or a docket
   * in the intent gives DROP_ORDER.
   */
  private PostQueries getCancelQuery() {
    return isOrderUnplaced() ? PostQueries.UNPLACE_ORDER : PostQueries.DROP_ORDER;
  }

  private boolean isOrderUnplaced() {
    return getOrderIdFromIntent() == null && OrderWithDocketIntentManipulator.readDocket(getIntent()) == null;
  }

  /**
   * Routes the back press through handleCancel, which calls the inherited callSuperBackPressed
   * directly when no cancel handler exists, so this override does not recurse.
   */
  @Override
  protected void callSuperBackPressed() {
    handleCancel();
  }

  @Override
  public void refresh() {
    handleCancel();
  }

  @Override
  public void onCancelled() {
    resubmitOrder();
  }

  /**
   * Shows the already-submitted notice; any event from it resubmits the order through
   * alreadySubmittedListener.
   */
  @Override
  public void onRefresh() {
    BaseDialogFragment dialog = OkDialogBuilder.create().buildWithTitleAndMessage(StringIds.information, StringIds.order_already_submitted_message);
    getDialogHost().showDialogAsync(ORDER_ALREADY_SUBMITTED_DIALOG, dialog, alreadySubmittedListener);
  }

  /**
   * Any selected id ends the activity with the cancelled flag set.
   */
  @Override
  public void onIdSelected(long id) {
    finishWithCancelled();
  }

  /**
   * Stores the result in the wizard data and records whether it carries an order, which
   * initCancelHandler later reads.
   */
  @Override
  public void onResult(MainOrderResult result) {
    getWizardController().getData().setOrderResult(result);
    hasOrder = hasOrderData();
  }

  @Override
  public OrderAction getPrimaryAction() {
    return leaveOrderAction;
  }

  @Override
  public OrderAction getSecondaryAction() {
    return noOpAction;
  }

  @Override
  public ContentFragment getContentFragment() {
    return contentFragment;
  }

  /**
   * Builds the cancel action for the current order id with the query chosen by getCancelQuery,
   * then shows the nav buttons only if onResult has seen an order.
   */
  public void initCancelHandler(MainOrderResult result) {
    orderCanceller = new CancelOrderAction(getDialogHost(), getOrderId(), this, getAppContext(),
        CancelOrderActionFactory.createCancelOperation(getSecondaryAction(), getPrimaryAction(), this, getController(), getCancelQuery()));
    if (hasOrder) {
      showNavButtons();
    } else {
      hideNavButtons();
    }
  }
  @Override
  public void accept(MainOrderResult result) {
    initCancelHandler(result);
  }
}
