/*
 * Fragment pane for a product list activity; it owns a sliding category tree menu and opens
 * comparison fragments. attach builds and binds the menu, registers its hidden flag for saving,
 * then runs the parent attach. menuHidden records whether the menu was last closed by toggling, by
 * back or by showing the pane. setMenuShown honours that flag, so the container becoming visible
 * does not reopen a menu that was closed.
 */
package eu.pelravex.vas.product.listpane;

import android.view.View;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.categories.tree.CategoriesMenuView;
import eu.pelravex.vas.categories.tree.MenuToggleClickListener;
import eu.pelravex.vas.fragments.pane.FragmentPane;
import eu.pelravex.vas.product.comparison.ComparedProduct;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.comparison.ComparisonFragment;
import eu.pelravex.vas.product.details.BaseProductDetailsFragment;
import eu.pelravex.vas.product.list.activities.AbsProductsListActivity;
import eu.pelravex.vas.product.list.activities.ProductsListController;

import java.util.Collection;

public class ProductsListPane<PDF extends BaseProductDetailsFragment> extends FragmentPane<PDF> implements ComparedProductsConsumer, ProductsListController {

	private CategoriesMenuView treeMenu;

	/**
	 * Package-visible so MenuHiddenHolder can save and restore it.
	 */
	boolean menuHidden = false;

	public ProductsListPane(AbsProductsListActivity baseActivity) {
		super(baseActivity);
	}

	private void setTreeMenuVisibility(int visibility) {
		treeMenu.getView().setVisibility(visibility);
	}

	@Override
	protected void onShow() {
		setTreeMenuVisibility(View.GONE);
		// Showing the pane hides the menu and marks it hidden, so a later setMenuShown(true) keeps
		// it closed.
		menuHidden = true;
	}

	@Override
	public CategoriesMenuView getCategoryTree() {
		return treeMenu;
	}

	@Override
	public void setProducts(Collection<? extends ComparedProduct> products) {
		openFragment(ComparisonFragment.newInstance(products), "ProductComparisonFragment$FragmentTag", true);
	}

	@Override
	public void setContainerVisible(boolean visible) {
		setMenuShown(visible);
	}

	@Override
	public void showCategories() {
		treeMenu.getTreeView().setVisibility(View.VISIBLE);
	}

	@Override
	public boolean handleBack() {
		return collapseMenuIfShown();
	}

	@Override
	public void findCurrentFragment() {
		toggleMenu();
	}

	@Override
	public void clear() {
		getListActivity().setContentView(LayoutIds.products_list_activity);
	}

	@Override
	protected BaseActivity getActivity() {
		return getListActivity();
	}

	/**
	 * treeMenu is only created here, so the methods that use it must not run before attach.
	 */
	@Override
	public void attach() {
		treeMenu = new CategoriesMenuView();
		treeMenu.bind(getListActivity(), getListActivity().getWindowCaller(), getListActivity().findViewById(IdRes.tree_menu_view_container), new MenuToggleClickListener(
				new CategoriesPathSource(this)), getListActivity().getAppContext(), getListActivity());
		treeMenu.initialize(getListActivity().getWindowStyle().child("SlideMenu"));
		// Registered under the menu's class name; the holder reads menuHidden on save and writes
		// it on restore.
		getListActivity().getController().register(treeMenu.getClass().getName(), new MenuHiddenHolder(this));
		super.attach();
	}

	public void toggleMenu() {
		// isShown is true only when the menu and all its ancestors are visible, so a hidden
		// container counts as closed here.
		if (treeMenu.getView().isShown()) {
			setTreeMenuVisibility(View.GONE);
			menuHidden = true;
			// hide does nothing when no fragment is shown.
			hide();
		} else {
			setTreeMenuVisibility(View.VISIBLE);
			menuHidden = false;
			show();
		}
	}

	public void setMenuShown(boolean shown) {
		// This method only ever shows the menu. With menuHidden true and shown true it does
		// nothing; with menuHidden false it shows the menu; with shown false it never hides it.
		if (shown && !menuHidden) {
			setTreeMenuVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns true so back is consumed when the menu was open; false lets back proceed.
	 */
	public boolean collapseMenuIfShown() {
		if (treeMenu.getView().isShown()) {
			setTreeMenuVisibility(View.GONE);
			menuHidden = true;
			return true;
		}

		return false;
	}

	protected AbsProductsListActivity getListActivity() {
		return (AbsProductsListActivity) super.getActivity();
	}
}
