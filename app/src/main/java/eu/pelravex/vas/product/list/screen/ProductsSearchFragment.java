/*
 * Runs a text product search from an action bar search view and lists the matching products.
 * Submitting a query sends a ContextFilterParameters request, and its result comes back through
 * accept into showSearchResult. A single match goes straight to onProductSelected; any other count
 * reloads the list, which fillItems builds from the stored products. Submitted queries are added
 * through addId, and suggestions come from getIds on the same app context. The result list
 * survives recreation through the saved instance state.
 */
package eu.pelravex.vas.product.list.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.fragments.PaginatedListFragment;
import eu.pelravex.vas.list.items.BigIconItem;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.LineItemModel;
import eu.pelravex.vas.product.list.ProductsListFactory;
import eu.pelravex.vas.product.list.model.ContextFilterParameters;
import eu.pelravex.vas.product.list.model.SimplifiedProductsList;
import eu.pelravex.vas.product.list.model.SimplifiedProductsListFilterMode;
import eu.pelravex.vas.product.list.model.SimplifiedProductsListResult;
import eu.pelravex.vas.product.scan.ScanCodeClickListener;
import eu.pelravex.vas.search.SearchMenuItemHandler;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.VasWindows;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductsSearchFragment extends PaginatedListFragment implements MenuItem.OnActionExpandListener, SearchView.OnQueryTextListener, Consumer, SearchMenuItemHandler.SuggestionsProvider {
    private Requester<? extends SimplifiedProductsListResult, ? super ContextFilterParameters> searchOperation;
    private SearchMenuItemHandler searchHandler;
    /**
     * Null until a search completes or a saved list is restored; getText uses null to tell "no
     * search yet" apart from a finished search.
     */
    private List<SimplifiedProductsList.Product> searchedProducts = null;

    public void showSearchResult(SimplifiedProductsListResult result) {
        // The products are copied into a new list, which onSaveInstanceState can store.
        searchedProducts = new ArrayList<>(result.getResult().getProducts());
        // A single hit skips the list, while zero or several hits reload it; for example, 0
        // products gives an empty list showing the not found text.
        if (searchedProducts.size() == 1) {
            onProductSelected(searchedProducts.get(0));
        } else {
            reload();
        }
        // Focus is cleared for every result, including a single hit.
        searchHandler.clearSearchFocus();
    }

    @Override
    protected void fillItems(List<BaseListItem> itemSources) {
        // Expects searchedProducts to be set; each reload in this class happens only after it is.
        for (SimplifiedProductsList.Product p : searchedProducts) {
            // Each item shows the name and identifier and keeps the product as its data.
            BigIconItem listItem = new BigIconItem(p, new LineItemModel(p.getName(), null, p.getIdentifier()), "ListItemProduct");
            itemSources.add(listItem);
        }

    }

    @Override
    public void accept(Object input) {
        showSearchResult((SimplifiedProductsListResult) input);
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.SIMPLIFIED_PRODUCTS_LIST_SEARCH.getWindowName();
    }

    @Override
    public CharSequence getText() {
        // Empty before any search, so no message shows; after a search, the not found phrase is
        // shown.
        return searchedProducts == null ? "" : ResourceUtils.getPhrase(AppResourceIds.StringIds.product_not_found, getAppContext(), getContext());
    }

    @Override
    public List<String> getSuggestions() {
        return getAppContext().getIds();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here because it needs the action bar's themed context, which is available once the
        // activity exists.
        searchHandler = new SearchMenuItemHandler(this, this.getBaseActivity().getSupportActionBar().getThemedContext(), this.getWindowStarter(), this.getFragmentHelper(), this, new ScanCodeClickListener(this.getFragmentHelper().getActionDispatcher(), this.getAppContext().getContextId()));
        searchOperation = ProductsListFactory.createSimplifiedProductsLoader(this.getPresenter(), this.getFragmentHelper());
        searchHandler.setExpandListener(this);
        this.setHasOptionsMenu(true);
        this.getListView().setOnItemClickListener(this);
        // The saved list is restored only when its key was written, and the list is then reloaded
        // to show it.
        if (savedInstanceState != null && savedInstanceState.containsKey("SEARCHED_PRODUCTS_KEY")) {
            searchedProducts = savedInstanceState.getParcelableArrayList("SEARCHED_PRODUCTS_KEY");
            if (searchedProducts != null) {
                reload();
            }
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Search is toggled before the superclass fills the menu, and the search item is populated
        // after that.
        searchHandler.toggleSearch();
        super.onCreateOptionsMenu(menu, inflater);
        searchHandler.populateMenu(menu, inflater, ViewStyles.getActionBarStyle(this.getStyleSheet()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the clicked position is cast to a product and handled the same way
        // as a single search hit.
        onProductSelected((SimplifiedProductsList.Product) this.getAdapter().getItem(position));
    }

    protected abstract void onProductSelected(SimplifiedProductsList.Product product);

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing the search view leaves the screen through back navigation; returning true
        // lets the collapse proceed.
        this.getBaseActivity().onBackPressed();
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves the search view's default behaviour on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The request answers through accept on this fragment.
        searchOperation.request(this, new ContextFilterParameters(SimplifiedProductsListFilterMode.TEXT, query, getAppContext()));
        // The query is stored after the request is sent, which feeds later suggestions.
        getAppContext().addId(query);
        // Returning true marks the submit as handled.
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is written before a search, so a later restore keeps the list null.
        if (searchedProducts != null) {
            // The list is copied into an ArrayList because putParcelableArrayList requires one.
            outState.putParcelableArrayList("SEARCHED_PRODUCTS_KEY", new ArrayList<>(searchedProducts));
        }

        super.onSaveInstanceState(outState);
    }
}
