/*
 * Hosts the product search screen that adds a chosen product to one shop list. The list id must
 * reach it as an intent extra, and the handler returned by createShopListIdExtra writes that extra
 * under the fragment's key.
 */
package eu.pelravex.vas.shoplist.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class SearchAndAddToShopListActivity extends BaseActivity {

  public static IntentHandler createShopListIdExtra(long shopListId) {
    return new ShopListIdIntentSetter(shopListId);
  }

  @Override
  protected void configureTransaction(FragmentTransaction tran) {
    // Launching without the id fails at once, because the fragment needs the id for every add
    // request.
    if (!getIntent().hasExtra(SearchAndAddToShopListFragment.SHOP_LIST_ID)) {
      throw new IllegalArgumentException("Intent bundle must contain Shop List Id");
    }

    Fragment searchFragment = SearchAndAddToShopListFragment.newInstance(getIntent().getLongExtra(SearchAndAddToShopListFragment.SHOP_LIST_ID,
        getIntent().getLongExtra(SearchAndAddToShopListFragment.SHOP_LIST_ID, -1)));
    tran.add(getFragmentContainerId(), searchFragment, "SimplifiedProductsListSearchFragment$FRAGMENT_TAG");
  }
}
