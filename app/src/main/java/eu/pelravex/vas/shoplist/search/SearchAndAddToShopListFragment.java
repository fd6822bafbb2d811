/*
 * Runs a product search in which picking a product adds it to the shop list whose id is held in
 * the fragment arguments. The add-entry operation is built once the hosting activity exists. Each
 * selection then sends a request with that list id and a one-element list holding the product id.
 * One shared callback answers every response by showing a confirmation and closing the hosting
 * activity.
 */
package eu.pelravex.vas.shoplist.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.product.list.model.SimplifiedProductsList;
import eu.pelravex.vas.product.list.screen.ProductsSearchFragment;
import eu.pelravex.vas.shoplist.model.ShopListEntriesParams;
import eu.pelravex.vas.shoplist.ShopListOperations;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.Arrays;

public class SearchAndAddToShopListFragment extends ProductsSearchFragment {
  static final String SHOP_LIST_ID = "SearchAndAddToShopListFragment.SHOP_LIST_ID";
  /**
   * Assigned in onActivityCreated, and onProductSelected relies on it, so a selection is only
   * handled after that point.
   */
  private ValueRequester<? extends SingleQueryResponse, ? super ShopListEntriesParams> operation;
  private ProductAddedCallback addProductCallback = new ProductAddedCallback();

  /**
   * Stores the id under SHOP_LIST_ID in the arguments, where onProductSelected reads it back on
   * each selection.
   */
  public static Fragment newInstance(long shopListId) {
    SearchAndAddToShopListFragment fragment = new SearchAndAddToShopListFragment();
    Bundle args = new Bundle(1);
    args.putLong(SHOP_LIST_ID, shopListId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onProductSelected(SimplifiedProductsList.Product entry) {
    // Wraps the single selected product id in a list. For example, product 42 chosen for list 7
    // becomes params (7, [42]).
    operation.request(addProductCallback,
        new ShopListEntriesParams(getArguments().getLong(SHOP_LIST_ID), Arrays.asList(entry.getId())));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    operation = ShopListOperations.createAddEntry((OperationsProvider) getFragmentHelper());
    operation.request(addProductCallback);

  }

  /**
   * Adapts the untyped Consumer to a typed handler, and accept casts its argument to
   * SingleQueryResponse.
   */
  private class ProductAddedCallback implements Consumer {
    public void onProductAdded(SingleQueryResponse response) {
      Toast.makeText(
          getContext(),
          ResourceUtils.getPhrase(AppResourceIds.StringIds.shop_list_selected_product_added, getAppContext(), getContext()),
          Toast.LENGTH_SHORT).show();
      // Closes the search screen after a successful add, returning the user to whatever launched
      // it.
      getActivity().finish();
    }

    @Override
    public void accept(Object o) {
      onProductAdded((SingleQueryResponse) o);
    }
  }
}
