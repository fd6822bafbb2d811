/*
 * Hosts the shop lists fragment and opens a chosen list's products beside it on tablets or in its
 * place on phones. The lists reload whenever the back stack empties or a fragment calls refresh.
 * When it is handed a set of list ids, a visible products fragment showing one of those lists is
 * removed.
 */
package eu.pelravex.vas.shoplist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.fragments.PaginatedListFragment;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.windows.caller.WindowCaller;

import java.util.List;

public class ShopListsActivity extends HomeAsUpEnabledActivity implements FragmentManager.OnBackStackChangedListener,
        Refreshable, ShopListSelectionCallback {

    /**
     * Also used by ShopListProductsActivity for its products fragment.
     */
    private static final String fragmentTag = "ShopListsActivity.shop_lists_fragment";
    private static final String productFragmentTag = "ShopListsActivity.shop_lists_product_fragment";

    @Override
    public void onBackStackChanged() {
        // Back at the root, the lists are reloaded so that changes made on the products screen
        // show.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        PaginatedListFragment fragment = (PaginatedListFragment)
                getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // findFragmentByTag can return null; the instanceof check then fails and nothing is
        // reloaded.
        if (fragment instanceof ShopListsFragment && fragment.isAdded()) {
            // Force reload is set before onLocationSelected so that call sees it.
            fragment.getListHelper().setForceReload(true);
            ((ShopListsFragment) fragment).onLocationSelected();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        if (DeviceUtils.isTablet(this)) {
            // Tablets get the two-pane layout that holds next_fragment_container.
            return AppResourceIds.LayoutIds.side_fragments_activity;
        }
        return super.getLayoutId();
    }

    @Override
    protected void configureTransaction(FragmentTransaction transaction) {
        transaction.add(getFragmentContainerId(), ShopListsFragment.newInstance(WindowCaller.getAppContextId(getIntent())), fragmentTag);
    }

    @Override
    public void onShopListSelected(EmbAppShopList list) {
        Fragment fragment = createProductsFragment(list);
        if (DeviceUtils.isTablet(this)) {
            // zamieniamy na produkty na prawym panelu
            replaceFragment(fragment, productFragmentTag, AppResourceIds.IdRes.next_fragment_container);
        } else {
            // On phones the products replace the lists in the main container.
            replaceFragment(fragment, productFragmentTag);
        }
    }

    @Override
    public void onShopListIdsSelected(List<Long> ids) {
        ShopListProductsFragment productFragment = (ShopListProductsFragment)
                getSupportFragmentManager().findFragmentByTag(productFragmentTag);
        // Only a visible products fragment showing one of the ids is removed, and it is taken out
        // of next_fragment_container.
        if (productFragment != null && productFragment.isVisible() && ids.contains(productFragment.getShopListId())) {
            removeFragment(productFragment, AppResourceIds.IdRes.next_fragment_container);
        }
    }

    protected Fragment createProductsFragment(EmbAppShopList shopList) {
        // Shared with ShopListProductsActivity's configureTransaction.
        return ShopListProductsFragment.newInstance(shopList);
    }
}
