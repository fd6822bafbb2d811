/*
 * Connects the cart summary view, the item handlers and an observable cart snapshot into one
 * controller. Resume events and clear-cart action messages both call clearCart, which requests the
 * summary into the summary dispatcher and then the simplified cart into this object. initialize
 * must run before clearCart, changeQuantity or addProduct: it stores both requesters, builds the
 * item handlers, hooks a styler into the dispatcher and fires the first summary request. Loaded or
 * updated carts go into productsToAdd, whose observers are dropped in unregisterLifecycle.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.event.KeyFilter;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleAdapter;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleEventFilter;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ResultEventHandler;
import eu.pelravex.vas.cart.model.CartSummary;
import eu.pelravex.vas.cart.model.CartSummaryResult;
import eu.pelravex.vas.cart.model.SimplifiedCartResult;
import eu.pelravex.vas.cart.summary.CartSummaryClickListener;
import eu.pelravex.vas.cart.summary.CartSummaryDispatcher;
import eu.pelravex.vas.cart.summary.CartSummaryStyler;
import eu.pelravex.vas.cart.summary.CartSummaryView;
import eu.pelravex.vas.cart.ui.controls.QuantityChangeListener;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.model.objects.SimplifiedCart;
import eu.pelravex.vas.product.OrderableProduct;
import eu.pelravex.vas.quantity.Quantity;

import java.math.BigDecimal;

public class CartBase implements Consumer, QuantityChangeListener, CartProductAdder, CartObservableProvider, CartFailureListener, CartUpdateListener {
    private final LifecycleListener lifecycleListener;

    /**
     * Shared by all instances; lets only messages keyed by ActionType.CLEAR_CART reach
     * ClearCartListener.
     */
    private static final KeyFilter<OperationMessage<ActionType>> SUMMARY_CLEAR_ACTION = new ResultEventHandler<>(ActionType.CLEAR_CART);

    private Requester<? extends CartSummaryResult, ? super Void> cartSummaryOperation;
    /**
     * Every loaded or updated SimplifiedCart is pushed into this observable, which
     * getCartObservable exposes to outside observers.
     */
    private CartStateObservable productsToAdd = new CartStateObservable();
    private CartModifier operationHandler;
    private Requester<? extends SimplifiedCartResult, ? super Void> simplifiedCartOperation;
    private Source<LifecycleEvent> lifecycleRegistry;
    private CartSummaryClickListener summaryHost;
    private Money.Currency currency;
    private CartSummaryDispatcher summaryPresenter;
    private CartItemsManager itemDelegate;

    public CartBase(CartSummaryClickListener summaryHost, Source<OperationMessage<ActionType>> cartSource, Source<LifecycleEvent> lifecycleRegistry,
            Money.Currency currency) {
        this.lifecycleRegistry = lifecycleRegistry;
        this.summaryHost = summaryHost;
        this.currency = currency;

        lifecycleListener = new LifecycleListener();
        lifecycleRegistry.subscribe(LifecycleEventFilter.RESUME_PAUSE, lifecycleListener);
        // ClearCartListener keeps a reference to this instance, so each matching message calls
        // clearCart directly.
        cartSource.subscribe(SUMMARY_CLEAR_ACTION, new ClearCartListener(this));

        // Created in the constructor rather than in initialize, because
        // CartOperationsFactory.bindCart calls getSummaryPresenter before initialize.
        summaryPresenter = new CartSummaryDispatcher();
    }

    private void updateFromCart(SimplifiedCart result) {
        productsToAdd.onSnapshotChanged(result);
    }

    private void reloadSummary() {
        // Passes this object as the consumer, so the result comes back through accept and then
        // onCartLoaded.
        simplifiedCartOperation.request(this, null);
    }

    /**
     * Summary is requested before the simplified cart; both requesters are only set in initialize,
     * so this requires initialize to have run.
     */
    void clearCart() {
        if (summaryPresenter != null) {
            cartSummaryOperation.request(summaryPresenter, null);
        }
        reloadSummary();
    }

    /**
     * Both handlers wrap the same listener, and the modifier also gets the items manager;
     * changeQuantity and addProduct depend on these fields.
     */
    protected void initHandlers(CartListener listener) {
        itemDelegate = new CartItemsManager(listener);
        operationHandler = new CartModifier(listener, itemDelegate);
    }

    @Override
    public void onCartQuantityChanged(CartItem item, Quantity quantity) {
        // Unwraps the Quantity to its BigDecimal value before handing it to the modifier.
        changeQuantity(item, quantity.getValue());
    }

    public void changeQuantity(CartItem entry, BigDecimal newQuantity) {
        operationHandler.modifyEntry(entry, newQuantity);
    }

    /**
     * The summary reaches the dispatcher's listeners, such as the styler added in initialize,
     * before the cart snapshot is published.
     */
    @Override
    public void onCartUpdated(CartSummary summary, SimplifiedCart basket) {
        summaryPresenter.onSummaryChanged(summary);
        updateFromCart(basket);
    }

    public void onCartLoaded(SimplifiedCartResult cartResult) {
        updateFromCart(cartResult.getResult());
    }

    /**
     * The styler is added to the dispatcher before the first summary request is fired, so the
     * dispatcher can pass that result on to the view.
     */
    public void initialize(CartSummaryView view, StyleChildren style, Requester<? extends CartSummaryResult, ? super Void> summaryLoad, Requester<? extends SimplifiedCartResult, ? super Void> simplifiedCartLoad, CartListener listener) {
        cartSummaryOperation = summaryLoad;
        simplifiedCartOperation = simplifiedCartLoad;
        CartSummaryStyler styler = new CartSummaryStyler(view);
        initHandlers(listener);
        styler.configure(style, currency, summaryHost);
        summaryPresenter.addListener(styler);
        cartSummaryOperation.request(summaryPresenter, null);
    }

    @Override
    public void addProduct(OrderableProduct product, BigDecimal newQuantity) {
        itemDelegate.onProductAdded(product, newQuantity);
    }

    @Override
    public void onFailure() {
        reloadSummary();
    }

    /**
     * Only simplified-cart requests pass this object as the consumer, which is why the result is
     * cast to SimplifiedCartResult.
     */
    @Override
    public void accept(Object result) {
        onCartLoaded((SimplifiedCartResult) result);
    }

    public CartSummaryDispatcher getSummaryPresenter() {
        return summaryPresenter;
    }

    @Override
    public CartObservable getCartObservable() {
        return productsToAdd;
    }

    /**
     * Stops lifecycle callbacks and removes every observer of the cart snapshot; the clear-cart
     * subscription made in the constructor is left in place.
     */
    public void unregisterLifecycle() {
        lifecycleRegistry.unsubscribe(null, lifecycleListener);
        productsToAdd.clearListeners();
    }

    /**
     * Reloads the summary and the simplified cart each time the screen resumes.
     */
    private class LifecycleListener extends LifecycleAdapter {
        @Override
        public void onResume() {
            clearCart();
        }
    }

}
