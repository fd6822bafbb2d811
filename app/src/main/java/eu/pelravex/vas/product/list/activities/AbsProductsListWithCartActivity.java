/*
 * Adds a cart to the products list. The presenter is a CartProductsListScreen made by
 * ProductsListFactory, every presenter accessor is routed through getCartView, and the header is a
 * small cart summary. After the base onCreate has built that header, onCreate binds the
 * presenter's cart to the summary.
 */
package eu.pelravex.vas.product.list.activities;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragment;

import eu.pelravex.vas.base.components.ActivityController;
import eu.pelravex.vas.base.components.SimpleBaseComponent;
import eu.pelravex.vas.cart.CartOperationsFactory;
import eu.pelravex.vas.cart.summary.CartSummarySmall;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.tree.CategoriesTreeView;
import eu.pelravex.vas.items.list.CategoriesAccess;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.list.CartProductsListScreen;
import eu.pelravex.vas.product.list.ProductsListFactory;
import eu.pelravex.vas.product.list.ProductsListHost;
import eu.pelravex.vas.product.list.ProductsListItemsProvider;
import eu.pelravex.vas.product.list.ProductsListPresenterBase;
import eu.pelravex.vas.product.list.screen.CartProductsListFragment;

/**
 * Base class for list of the products which uses the cart.
 */
public abstract class AbsProductsListWithCartActivity extends AbsProductsListActivity
		implements ProductsListHost {

	/**
	 * Set by createHeaderView while the base activity builds the location header, or else by
	 * ensureCartSummary; onCreate binds the cart to whichever exists.
	 */
	private CartSummarySmall cartSummary;

	private void ensureCartSummary() {
		// Inflates a summary into the action bar only when no header summary was created, so a
		// summary exists before the cart is bound.
		if (cartSummary == null) {
			cartSummary = CartSummarySmall.inflateIntoActionBar(getLayoutInflater(), getSupportActionBar());
		}
	}

	@Override
	public CategoriesAccess getCategoriesAccess() {
		// These overrides all go through getCartView, which narrows the presenter to
		// CartProductsListScreen.
		return this.getCartView();
	}

	@Override
	public ProductsListItemsProvider getPresenter() {
		return this.getCartView();
	}

	@Override
	public ProductsListPresenterBase getProductsList() {
		return this.getCartView();
	}

	/**
	 * Cart aware main view header.
	 */
	@Override
	protected View createHeaderView() {
		// Called from the base onCreate's location setup, so the same view serves as the location
		// header and as the cart summary.
		this.cartSummary = CartSummarySmall.inflate(this.getLayoutInflater());
		return this.cartSummary;
	}

	/**
	 * Cart aware main view fragment.
	 */
	@Override
	protected SherlockFragment createListFragment() {
		// The cast gives the null argument the type Long.
		return CartProductsListFragment.newInstance((Long) null);
	}

	/**
	 * Gets the cart aware products list.
	 */
	@Override
	public CartProductsListScreen getCartView() {
		// Calls the parent's getProductsList, not this class's override, so the call does not loop
		// back. The cast holds when the list was built by createProductsList below.
		return (CartProductsListScreen) super.getProductsList();
	}

	/**
	 * Product list with cart.
	 */
	@Override
	protected ProductsListPresenterBase createProductsList(Category category,
			ComparedProductsConsumer consumer, CategoriesTreeView categoryTree) {
		return createCartProductsList(category, consumer, categoryTree);
	}

	/**
	 * Creates the product list with cart.
	 */
	protected CartProductsListScreen createCartProductsList(Category category,
			ComparedProductsConsumer consumer, CategoriesTreeView categoryTree) {
		// This activity fills three of the factory's arguments, alongside the consumer and the
		// category.
		return ProductsListFactory.createProductsList(this, this, consumer, category, this);
	}

	@Override
	protected ActivityController createController() {
		return new SimpleBaseComponent(this);
	}

	/**
	 * Products cart initialization.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base onCreate must run first so the header summary exists. ensureCartSummary covers
		// the case where none was built, and only then is the cart bound.
		this.ensureCartSummary();
		CartOperationsFactory.bindCart(this.getCartView().getCart(), this.cartSummary, this);
	}
}
