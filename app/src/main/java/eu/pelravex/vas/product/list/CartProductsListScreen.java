/*
 * Presents a product list that also carries a shopping cart. The list behaviour comes from the
 * parent presenter, and the cart is kept only so it can be exposed. The first constructor takes
 * every collaborator directly. The second gets the action results, lifecycle registry, app context
 * and window style from a BaseActivity and then delegates to the first. The owner must call
 * destroy when the screen goes away so that the cart's lifecycle registration is released.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.actions.ActionEvent;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.cart.CartBase;
import eu.pelravex.vas.cart.CartObservable;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategorySelectionListener;
import eu.pelravex.vas.product.ProductSelectionListener;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;

public class CartProductsListScreen extends SimpleProductsListPresenter implements CartProductsListView {

	/**
	 * Provides the observable that cart-aware list views follow, and destroy releases its
	 * lifecycle registration.
	 */
	private CartBase cart;

	public CartProductsListScreen(Source<ActionEvent<ActionType, Object>> actionResultSource, ProductSelectionListener productSelectionListener,
								  ComparedProductsConsumer comparedProductsConsumer, StateRegistry stateRegistry, AppContext appContext,
								  Category category, CategorySelectionListener categorySelectionListener,
								  StyleChildren styleChildren, ButtonProvider buttonProvider, CartBase cart) {
		super(actionResultSource, productSelectionListener, comparedProductsConsumer, stateRegistry, appContext, category, categorySelectionListener, styleChildren, buttonProvider);
		this.cart = cart;
	}

	public CartProductsListScreen(BaseActivity baseActivity, ProductSelectionListener productSelectionListener,
								  ComparedProductsConsumer comparedProductsConsumer, Category category, CategorySelectionListener categorySelectionListener,
								  ButtonProvider buttonProvider, CartBase cart) {
		// The activity's controller supplies both the action-result source and the lifecycle used
		// as the state registry.
		this(baseActivity.getController().getActionResults(), productSelectionListener, comparedProductsConsumer, baseActivity.getController().getLifecycle(),
				baseActivity.getAppContext(), category, categorySelectionListener, baseActivity.getWindowStyle(), buttonProvider, cart);
	}

	@Override
	public CartObservable getCartObservable() {
		// Passes on the cart's own observable, so list views see the same change stream as the
		// cart.
		return cart.getCartObservable();
	}

	public CartBase getCart(){
		return cart;
	}

	/**
	 * Calls the cart's unregisterLifecycle. The screen cannot do this itself, so the owner must
	 * call it at teardown.
	 */
	public void destroy(){
		cart.unregisterLifecycle();
	}

}
