/*
 * Hosts a category-driven products list. A ProductsListController chosen by the subclass owns the
 * category menu, the container and back handling, while a presenter built from the intent's
 * category feeds the list fragment. initUi obtains that controller from popBackStack before the
 * base initialisation runs. onCreate then wires a CategoryTreePresenter to the controller's tree
 * view and attaches the location status bar to the list container. Category loads, category
 * selections and back presses are routed through the controller, and loading is shown by making
 * the controller's container visible.
 */
package eu.pelravex.vas.product.list.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryIntentManipulator;
import eu.pelravex.vas.categories.CategorySelectionListener;
import eu.pelravex.vas.categories.tree.CategoriesTreeView;
import eu.pelravex.vas.items.list.BaseItemsListActivity;
import eu.pelravex.vas.items.list.CategoriesAccess;
import eu.pelravex.vas.items.list.CategoryListController;
import eu.pelravex.vas.locations.LocationInfoStore;
import eu.pelravex.vas.locations.LocationStatusBar;
import eu.pelravex.vas.product.ProductSelectionListener;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.details.ProductDetailsLauncher;
import eu.pelravex.vas.product.list.CategoryTreeCallback;
import eu.pelravex.vas.product.list.CategoryTreePresenter;
import eu.pelravex.vas.product.list.FilteringTabsFragment;
import eu.pelravex.vas.product.list.ProductsListItemsProvider;
import eu.pelravex.vas.product.list.ProductsListLoadingView;
import eu.pelravex.vas.product.list.ProductsListPresenterBase;
import eu.pelravex.vas.product.list.ProductsListScreen;
import eu.pelravex.vas.product.list.model.CategoryTreeElement;
import eu.pelravex.vas.system.VasContext;

import java.util.List;

public abstract class AbsProductsListActivity extends BaseItemsListActivity implements CategorySelectionListener,
		CategoryTreeCallback, ProductsListLoadingView, ProductsListScreen, ProductSelectionListener {

	/**
	 * Contained products list controller.
	 */
	private ProductsListController controller;
	/**
	 * Created in onCreate from the controller's tree view and the presenter's path, and used by
	 * onCategoriesLoaded, so it is null until onCreate has run.
	 */
	private CategoryTreePresenter treeBinder;

	/**
	 * This override and the two below return the same presenter object, so list control, category
	 * access and item provision share one instance.
	 */
	@Override
	public CategoryListController getListController() {
		return getProductsList();
	}

	@Override
	public CategoriesAccess getCategoriesAccess() {
		return getProductsList();
	}

	@Override
	public ProductsListItemsProvider getPresenter() {
		return getProductsList();
	}

	public ProductsListPresenterBase getProductsList() {
		// Assumes the base class holds the ProductsListPresenterBase returned by
		// createListController; any other list controller would fail the cast.
		return (ProductsListPresenterBase) super.getListController();
	}

	/**
	 * Creates the products list for the category passed in the intent.
	 */
	protected ProductsListPresenterBase createProductsListController() {
		// Dereferences controller, so it works only after initUi has assigned it from
		// popBackStack. The same controller object acts as the compared-products consumer and
		// supplies the tree view.
		return createProductsList(CategoryIntentManipulator.getCategoryFromIntent(getIntent()), controller, controller
				.getCategoryTree().getTreeView());
	}

	/**
	 * Identifier of the main fragment container view.
	 */
	protected int getListContainerId() {
		// Defaults to the container that also receives the tabs fragment, so the location bar
		// attaches there unless a subclass overrides this.
		return getFragmentContainerId();
	}
	
	protected boolean isLocationStatusEnabled() {
		// Returning false keeps the location status bar hidden, but it is still created, attached
		// and initialised.
		return true;
	}
	/**
	 * Creates main view header.
	 */
	protected abstract View createHeaderView();

	/**
	 * Creates main view's fragment.
	 */
	protected abstract SherlockFragment createListFragment();

	/**
	 * Creates the products list for the given category.
	 */
	protected abstract ProductsListPresenterBase createProductsList(Category category,
			ComparedProductsConsumer consumer, CategoriesTreeView categoryTree);

	@Override
	protected void configureTransaction(FragmentTransaction transaction) {
		// The subclass's list fragment is wrapped in a filtering-tabs fragment, which replaces
		// whatever is in the container under the tag "ProductsListFragment".
		final FilteringTabsFragment tabsFragment = FilteringTabsFragment.create(createListFragment());
		transaction.replace(getFragmentContainerId(), tabsFragment, "ProductsListFragment");
	}

	/**
	 * Pops the back stack and shows the categories.
	 */
	@Override
	public final void onCategorySelected(Category category) {
		// popBackStackImmediate runs synchronously, so the back stack is already popped when the
		// controller switches to the categories view.
		getSupportFragmentManager().popBackStackImmediate();
		controller.showCategories();
	}

	/**
	 * Opens the product details.
	 */
	@Override
	public void onProductSelected(ProductWithTypeRepresentation product) {
		// Opens details through the window caller; the multi-pane subclasses override this to show
		// details in a pane instead.
		ProductDetailsLauncher.launchProductDetails(product, getWindowCaller(), null);
	}

	@Override
	public void onCategoriesLoaded(List<CategoryTreeElement> categories) {
		// The tree presenter receives the list first, and then both visibilities are derived. At
		// the root path with three categories, the back-to-root row is GONE and the header
		// VISIBLE; below the root with an empty list, back-to-root is VISIBLE and the header GONE.
		treeBinder.onCategoriesLoaded(categories);
		final boolean hideTreeHeader = CollectionUtils.isEmpty(categories);
		final boolean hideBackToRoot = getProductsList().getPath().isAtRoot();
		controller.getCategoryTree().setBackToRootVisibility(hideBackToRoot ? View.GONE : View.VISIBLE);
		controller.getCategoryTree().setHeaderVisibility(hideTreeHeader ? View.GONE : View.VISIBLE);
	}

	/**
	 * Creates contained products list controller.
	 */
	@Override
	protected CategoryListController createListController() {
		return createProductsListController();
	}

	@Override
	protected void initUi() {
		// The controller must be set before the base initialisation, because building the products
		// list reads its category tree.
		controller = popBackStack();
		super.initUi();
	}

	@Override
	public final void refresh() {
		// Final, so subclasses cannot change refresh; it only delegates to the base.
		super.refresh();
	}

	/**
	 * Called from initUi to create the contained controller; each subclass shown returns a newly
	 * constructed one.
	 */
	protected abstract ProductsListController popBackStack();

	/**
	 *  Handle the back button by controller in {@link ProductsListController}.
	 */
	@Override
	public final void onBackPressed() {
		// The controller gets first claim on back, and the default handling runs only when
		// handleBack returns false.
		if (!controller.handleBack()) {
			super.onBackPressed();
		}
	}

	/**
	 * Sets up the category tree and the location status.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses controller, so initUi must already have run during the base onCreate. The container
		// is made visible before the tree presenter and location bar are set up.
		controller.setContainerVisible(true);
		final CategoriesTreeView treeView = controller.getCategoryTree().getTreeView();
		// Binds the tree view to the list's current path, the same path onCategoriesLoaded reads
		// to decide the back-to-root visibility.
		treeBinder = new CategoryTreePresenter(this, getController(), treeView, getProductsList().getPath());

		initLocationStatus();
	}

	private void initLocationStatus() {
		// The header can be null: the cart-free base returns none, while the cart variant returns
		// its cart summary view.
		View header = createHeaderView();
		final LocationInfoStore store = VasContext.getInstance().getLocationStorage();
		final LocationStatusBar locationStatusManager = new LocationStatusBar(getController().getWindowStarter(),
				getProductsList(), store, getController().getAppContext(), getController().createEventSource(), header);
		// Visibility is set before attaching, and initialisation comes last, using the
		// "LocationStatus" child of the window style.
		locationStatusManager.setVisible(isLocationStatusEnabled());
		// The view found under getListContainerId must be a ViewGroup; the bar attaches to it
		// together with the action bar.
		locationStatusManager.attach((ViewGroup) findViewById(getListContainerId()), getSupportActionBar());
		locationStatusManager.initialize(getWindowStyle().child("LocationStatus"));
	}

	/**
	 * Converts the back button into go-back action.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue = super.onOptionsItemSelected(item);
		// Home is treated as back only when no other handler consumed the item, and the item is
		// then reported as handled.
		if (isHomeSelected(item) && !returnValue) {
			onBackPressed();
			returnValue = true;
		}
		return returnValue;
	}

	@Override
	protected final void setContentLayout() {
		// Final; instead of setting a layout, this clears the controller.
		controller.clear();
	}

	private void setLoading(boolean visible) {
		// Container visibility doubles as the loading indicator.
		controller.setContainerVisible(visible);
	}

	@Override
	public void showLoading() {
		setLoading(true);
	}

	@Override
	public void hideLoading() {
		// Hiding does not change container visibility; it only clears the tree view's selection.
		controller.getCategoryTree().getTreeView().clearSelection();
	}
}
