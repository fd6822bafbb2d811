/*
 * Runs the discount and terms part of the confirmation step and decides whether the wizard may
 * move on. initialize builds a DiscountStateHandler over the wizard controller, then the discounts
 * form view and the terms checkbox, binds the current order to them and registers this object for
 * state saving. The discounts view gets this controller as its DiscountsStateListener and the
 * terms view gets it as its BooleanCallback, and both feed the handler. canProceed sends a
 * calculation, and the answer comes back through OrderResultCallback to applyOrderResult.
 */
package eu.pelravex.vas.order.confirmation;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.form.ItemControllerFactory;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.order.FullOrderResult;
import eu.pelravex.vas.order.MainOrderResult;
import eu.pelravex.vas.order.OrderStepFragment;
import eu.pelravex.vas.order.discount.DiscountsState;
import eu.pelravex.vas.order.discount.DiscountsStateListener;
import eu.pelravex.vas.order.discount.OrderDiscountsView;
import eu.pelravex.vas.order.discount.model.OrderDiscounts;
import eu.pelravex.vas.order.discount.model.OrderDiscountsParams;
import eu.pelravex.vas.order.model.OrderDeliveryAddress;
import eu.pelravex.vas.terms.BooleanCallback;
import eu.pelravex.vas.terms.TermsCheckBoxView;
import eu.pelravex.vas.ui.Consumer;

import java.util.Map;

public class OrderConfirmationController implements Restorable, DiscountsStateListener, BooleanCallback {

  private OrderDiscountsView discountsController;
  private TermsCheckBoxView termsController;

  private OrderStepFragment orderFragment;

  private ValueRequester<? extends FullOrderResult, ? super OrderDiscountsParams> calculator;

  private Consumer<FullOrderResult> resultListener;

  /**
   * Created with the controller, so the same callback object receives every calculation result and
   * hands it to applyOrderResult.
   */
  private eu.pelravex.operations.Consumer<FullOrderResult> calculationCallback = new OrderResultCallback(this);

  /**
   * Last state accepted by onStateChanged, or CALCULATED once a result has been applied; it is
   * saved and restored.
   */
  private DiscountsState discountsState;
  private DiscountStateHandler discountsHandler;

  /**
   * Set to true only by canProceed, and otherwise changed only by restoreState.
   */
  private boolean calculationRequested;

  public OrderConfirmationController(OrderStepFragment orderFragment, Consumer<FullOrderResult> resultListener,
      ValueRequester<? extends FullOrderResult, ? super OrderDiscountsParams> calculator) {
    this.orderFragment = orderFragment;
    this.resultListener = resultListener;
    this.calculator = calculator;
  }

  /**
   * Merges the calculated result into the order, rebinds terms and discounts, and sets CALCULATED
   * so the next button stops offering a calculation. The delivery address stays the one chosen: the
   * quick order sends it only on submit, so the result's (the server's) may be none yet.
   */
  void applyOrderResult(FullOrderResult r) {
    // Read before copyFrom overwrites the order with the server result, so the chosen address can
    // be put back afterwards.
    OrderDeliveryAddress chosen = orderFragment.onLocationSelected().getDeliveryAddress();
    orderFragment.onLocationSelected().copyFrom(r);
    orderFragment.onLocationSelected().setDeliveryAddress(chosen);
    applyMainResult(orderFragment.onLocationSelected());
    discountsState = DiscountsState.CALCULATED;
    // Needs initialize to have run, since discountsHandler is created there. CALCULATED is neither
    // VALID nor INVALID, so the handler clears the next text and gates the button on the pending
    // flag.
    discountsHandler.onStateChanged(DiscountsState.CALCULATED);
  }

  /**
   * Terms and discounts are bound first, then resultListener is told; in the confirmation fragment
   * that listener redraws the summary.
   */
  private void applyMainResult(MainOrderResult r) {
    termsController.accept(r.getTerms());
    discountsController.accept(r.getOrderDiscounts());
    resultListener.accept(r);
  }

  private void applyDiscountState(boolean v) {
    discountsHandler.setPending(resolveFlag(v));
  }

  private boolean isCalculationRequested() {
    return calculationRequested;
  }

  /**
   * Must run after the fragment's view exists. The handler is created before the views that
   * receive this controller as their listener, so a callback from them finds it set. Ends with a
   * first applyMainResult, which also reaches resultListener.
   */
  public void initialize() {
    discountsHandler = new DiscountStateHandler(orderFragment.getController());
    discountsController = new OrderDiscountsView(orderFragment.getView(), new ItemControllerFactory<>(orderFragment.getFragmentHelper()
        .getWindowStarter(), orderFragment.getSecondaryStyleSheet()), null, this, orderFragment.getFragmentHelper().getLifecycleEvents());
    discountsController.initialize(orderFragment.getStyleSheet().child("DynamicForm"));
    termsController = TermsViewFactory.createTermsController(orderFragment.getView(), orderFragment.getDialogHost(), orderFragment
        .getFragmentHelper().getActionDispatcher(), this);
    termsController.initialize(orderFragment.getStyleSheet().child("LongTextCheckBox"));
    applyMainResult(orderFragment.onLocationSelected());
    orderFragment.getFragmentHelper().register(getClass().getName(), this);
  }

  /**
   * Pops values in the same order saveState pushes them, so both methods must change together.
   */
  public void restoreState(QueuedSavedState state) {
    discountsState = (DiscountsState) state.pop();
    calculationRequested = (Boolean) state.pop();
  }

  @Override
  public void onStateChanged(DiscountsState state) {
    boolean changed = true;
    DiscountsState reportedState = state;
    if (state == DiscountsState.NOT_FILLED && isCalculationRequested()) {
      reportedState = DiscountsState.VALID;
    } else if (discountsState == DiscountsState.CALCULATED) {
      // after a calculation only a changed discount value counts as a new state
      changed = false;
      Map<String, Object> values = discountsController.getValues();
      OrderDiscounts d = orderFragment.onLocationSelected().getOrderDiscounts();
      if (d != null) {
        for (FormItem<ChoiceOption> item : d.getItems()) {
          Object value = values.get(item.getCode());
          if (!ObjectUtils.equalsNullSafe(item.getValue(), value)) {
            changed = true;
            break;
          }
        }
      }
    }
    if (changed) {
      discountsState = state;
      discountsHandler.onStateChanged(reportedState);
    }
  }

  /**
   * Hook that turns the terms callback flag into the handler's pending flag; it returns the flag
   * unchanged here.
   */
  protected boolean resolveFlag(boolean v) {
    return v;
  }

  @Override
  public void onResult(boolean pending) {
    applyDiscountState(pending);
  }

  /**
   * If the state is VALID or INVALID, sends the order id and current form values and returns false
   * so the wizard stays. The result sets CALCULATED, which is no longer "calculated" to the
   * handler, so the next call returns true. Trace: VALID, then next gives a request and false; the
   * result arrives; next again gives true.
   */
  public boolean canProceed() {
    if (discountsHandler.isCalculated()) {
      calculationRequested = true;
      calculator.request(calculationCallback, new OrderDiscountsParams(orderFragment.getOrderId(), discountsController.getValues()));
      return false;
    }
    return true;
  }

  /**
   * Holds the discount state, then the request flag, in the order restoreState reads them.
   */
  public QueuedSavedState saveState() {
    QueuedSavedState state = new QueuedSavedState();
    state.push(discountsState);
    state.push(Boolean.valueOf(calculationRequested));
    return state;
  }

  @Override
  public void restore(Object value) {
    restoreState((QueuedSavedState) value);
  }

  @Override
  public Object save() {
    return saveState();
  }

}
