/*
 * Shows a product list in which tapping a product sends it straight to a buy handler instead of
 * the presenter's default click handling. onCreate builds that handler once: an order adder wired
 * to the window caller and to an order window provider, which takes its window list from the
 * global VasContext, tagged "TICKETS". The inner presenter created by createProductsList reads the
 * handler on every click, so onCreate must run before any product is tapped. Going back yields a
 * category menu controller for this activity.
 */
package eu.pelravex.vas.transport;

import android.os.Bundle;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategorySelectionListener;
import eu.pelravex.vas.categories.tree.CategoriesTreeView;
import eu.pelravex.vas.categories.tree.CategoryMenuController;
import eu.pelravex.vas.cart.ui.controls.CartBuyButton;
import eu.pelravex.vas.order.OrderWindowProvider;
import eu.pelravex.vas.product.ProductSelectionListener;
import eu.pelravex.vas.product.ProductToOrderAdder;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.buttons.DefaultButtonProvider;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.list.ProductsListPresenter;
import eu.pelravex.vas.product.list.ProductsListPresenterBase;
import eu.pelravex.vas.product.list.activities.NoCartProductsListActivity;
import eu.pelravex.vas.product.list.activities.ProductsListController;
import eu.pelravex.vas.product.list.model.Product;
import eu.pelravex.vas.product.options.ProductOptionsFactory;

public class TransportTicketsListActivity extends NoCartProductsListActivity {
	/**
	 * Buy handler shared with the inner presenter; null until onCreate has built it.
	 */
	private CartBuyButton.BuyListener ticketsCart;

	@Override
	protected ProductsListPresenterBase createProductsList(
			Category currentCategory, ComparedProductsConsumer comparedProducts,
			CategoriesTreeView categoriesTreeView) {
		// The activity acts as both the product and the category selection listener, and each list
		// gets a fresh default button provider.
		return new TicketsProductList(getController(), this, comparedProducts, currentCategory, this, getWindowStyle(), new DefaultButtonProvider());
	}

	private class TicketsProductList extends ProductsListPresenter {

		private TicketsProductList(BaseComponent baseComponent,
                                   ProductSelectionListener productSelectionListener, ComparedProductsConsumer comparedProductsConsumer,
                                   Category category, CategorySelectionListener categorySelectionListener,
                                   StyleChildren s, ButtonProvider buttonProvider) {
			super(baseComponent, productSelectionListener, comparedProductsConsumer,
					category, categorySelectionListener, s, buttonProvider);
		}

		/**
		 * Overrides the presenter's click so the tapped product goes only to the activity's buy
		 * handler.
		 */
		@Override
		public void onProductClick(Product product) {
			ticketsCart.onBuy(product);
		}

	}

	/**
	 * Back navigation always produces a new category menu controller bound to this activity.
	 */
	@Override
	protected ProductsListController popBackStack() {
		return new CategoryMenuController(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built after super.onCreate, and replaced with a new handler each time the activity is
		// created.
		ticketsCart = ProductOptionsFactory.createHandler(
				new ProductToOrderAdder(
						getWindowCaller(), new OrderWindowProvider(getWindowStyle(), getAppContext(),
								VasContext.getInstance().getComponentProvider().getWindows().getWindows())), getBaseObject(),
				"TICKETS");
	}

}
