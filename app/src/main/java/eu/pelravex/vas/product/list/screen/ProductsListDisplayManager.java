/*
 * Switches a products screen between its list view and its grid view, both fed from the host's
 * adapter. Its holder is a ProductsGridFragment, which is returned for the holder, error holder
 * and list holder roles alike. That holder's flag is the only record of the current mode, so
 * isGridMode and setGridMode both depend on it.
 */
package eu.pelravex.vas.product.list.screen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import eu.pelravex.vas.fragments.content.ContentHolder;
import eu.pelravex.vas.fragments.content.ErrorContentHolder;
import eu.pelravex.vas.fragments.content.ListContentHolder;
import eu.pelravex.vas.fragments.content.ListFragment;

public class ProductsListDisplayManager extends ListFragment {
    private ProductsListHost host;

    public ProductsListDisplayManager(ProductsListHost host) {
        super(host);
        this.host = host;
    }

    /**
     * Besides the adapter, this sets the shared empty view and makes the view VISIBLE.
     */
    private void bindAdapter(AdapterView view) {
        view.setAdapter(host.getListAdapter());
        view.setEmptyView(getEmptyView());
        view.setVisibility(View.VISIBLE);
    }

    private void showListView() {
        bindAdapter(getListView());
    }

    /**
     * The adapter is detached and the view set to GONE, so a hidden view holds no items.
     */
    private void hideListView() {
        getListView().setAdapter(null);
        getListView().setVisibility(View.GONE);
    }

    private void hideGridView() {
        getGridView().setAdapter(null);
        getGridView().setVisibility(View.GONE);
    }

    private void showGridView() {
        bindAdapter(getGridView());
        // Grid clicks go to the host; the list view's click listener is not set here.
        getGridView().setOnItemClickListener(host);
    }

    @Override
    protected ContentHolder createHolder(int index) {
        // Every holder index gets a ProductsGridFragment, which the cast in getGridContent relies
        // on.
        return new ProductsGridFragment();
    }

    @Override
    public ContentHolder getHolder() {
        return getGridContent();
    }

    public void setGridMode(boolean gridMode) {
        // Nothing happens before the holder exists.
        if (getGridContent() != null) {
            // Views are swapped only on a real change, so repeated calls with the same mode do not
            // rebind adapters.
            if (isGridMode() != gridMode) {
                getGridContent().setGridMode(gridMode);
                if (gridMode) {
                    hideListView();
                    showGridView();
                } else {
                    showListView();
                    hideGridView();
                }
            }
            // This also runs right after a switch to grid: going from false to true sets the flag,
            // binds the grid with the empty view, then hides the list and the empty view again, so
            // in grid mode the empty view stays hidden.
            if (isGridMode() && gridMode) {
                hideListView();
                getEmptyView().setVisibility(View.GONE);
            }
        }
    }

    public ProductsGridFragment getGridContent() {
        return (ProductsGridFragment) super.getListHolder();
    }

    @Override
    public ErrorContentHolder getErrorHolder() {
        return getGridContent();
    }

    @Override
    public ListContentHolder getListHolder() {
        return getGridContent();
    }

    public boolean isGridMode() {
        // Requires the holder to exist; setGridMode checks for it first.
        return getGridContent().isGridMode();
    }

    public GridView getGridView() {
        return getGridContent().getGridView();
    }
}
