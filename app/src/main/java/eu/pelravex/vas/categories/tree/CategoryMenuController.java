/*
 * Wires the sliding categories menu into a products list activity. createView builds the
 * CategoriesMenuView, gives it a click listener that sends the activity's categories path to its
 * root, and links the tree to the drawer navigator. The other methods hand their work to the
 * drawer navigator or to the comparison launcher. slideMenu is only assigned in createView, so
 * initialize needs createView to have run first, and getCategoryTree returns null until then.
 */
package eu.pelravex.vas.categories.tree;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.StyledFormView;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.product.comparison.ComparedProduct;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.comparison.ComparisonLauncher;
import eu.pelravex.vas.product.list.activities.AbsProductsListActivity;
import eu.pelravex.vas.product.list.activities.ProductsListController;
import eu.pelravex.vas.ui.navigation.DrawerNavigator;

import java.util.Collection;

import net.simonvt.menudrawer.MenuDrawer;

/**
 * Controls the sliding categories menu of a products list activity: menu opening/closing and back navigation.
 */
public class CategoryMenuController implements StyledFormView, ComparedProductsConsumer, ProductsListController {
	/**
	 * Package-visible so ActivityCategoriesPathProvider can read the products list path through
	 * it.
	 */
	AbsProductsListActivity activity;
	private CategoriesMenuView slideMenu;
	private DrawerNavigator menuView;
	private final ComparisonLauncher comparisonList;

	public CategoryMenuController(AbsProductsListActivity activity) {
		this.activity = activity;
		menuView = new DrawerNavigator(activity, AppResourceIds.LayoutIds.fragment_activity_vertical);
		comparisonList = new ComparisonLauncher(activity.getWindowCaller());
	}

	private void setupMenuIndicator() {
		slideMenu.getTreeView().setActiveMenuViewIndicator(menuView);
	}

	private MenuDrawer getMenuDrawer() {
		return menuView.getDrawer();
	}

	@Override
	public View createView(Context context) {
		slideMenu = new CategoriesMenuView();
		// The path provider reads the path at click time, so the toggle acts on whatever list path
		// the activity has at that moment.
		View rootView = slideMenu.inflate(activity, activity.getWindowCaller(), context, new MenuToggleClickListener(
				new ActivityCategoriesPathProvider(this)), activity.getAppContext(), activity);
		// Needs slideMenu, so it must follow the inflate call.
		setupMenuIndicator();
		return rootView;
	}

	@Override
	public CategoriesMenuView getCategoryTree() {
		return slideMenu;
	}

	@Override
	public void initialize(StyleNode styleNode) {
		slideMenu.initialize(styleNode);
	}

	@Override
	public void setProducts(Collection<? extends ComparedProduct> products) {
		comparisonList.setProducts(products);
	}

	@Override
	public void setContainerVisible(boolean visible) {
		menuView.setDrawerEnabled(visible);
	}

	@Override
	public void showCategories() {
		MenuDrawer menuDrawer = getMenuDrawer();
		// Opens the drawer without animation.
		menuDrawer.openMenu(false);
	}

	@Override
	public boolean handleBack() {
		return menuView.consumeBack();
	}

	@Override
	public void findCurrentFragment() {
		// Finding the current fragment is handed to the navigator's back-press handling.
		menuView.onBackPressed();
	}

	@Override
	public void clear() {
		// Clearing re-attaches this controller to the drawer navigator with the window style's
		// SlideCategories node; no field here is reset.
		menuView.attach(this, activity.getWindowStyle().child("SlideCategories"));
	}

}
