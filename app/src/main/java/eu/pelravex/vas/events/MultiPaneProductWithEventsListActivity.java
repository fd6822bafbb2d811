/*
 * Event list activity that opens a selected product as an EventDetailsFragment in a side pane on
 * tablets. On other devices, selection falls back to the base behaviour. The ProductsListPane
 * created in popBackStack serves first as the list controller and then as the host for details.
 */
package eu.pelravex.vas.events;

import android.os.Bundle;

import eu.pelravex.vas.fragments.pane.PaneDispatcher;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.BaseProductDetailsFragment;
import eu.pelravex.vas.product.list.activities.ProductsListController;
import eu.pelravex.vas.product.listpane.ProductsListPane;
import eu.pelravex.vas.utils.DeviceUtils;

/** Products list activity with description panel */
public class MultiPaneProductWithEventsListActivity extends AbsProductsWithEventsListActivity {

    private ProductsListPane<BaseProductDetailsFragment> detailsPane;

    @Override
    public void onProductSelected(ProductWithTypeRepresentation product) {
        if (DeviceUtils.isTablet(this)) {
            // The fragment goes to the pane with a fixed tag string and a PaneDispatcher built
            // from the same product.
            detailsPane.showDetails(EventDetailsFragment.newInstance(product), "BaseProductDetailsFragment$FRAGMENT_TAG", new PaneDispatcher(product));
        } else {
            // On phones the base class handles the selection, which does not use detailsPane.
            super.onProductSelected(product);
        }
    }

    @Override
    protected ProductsListController popBackStack() {
        // onCreate calls detailsPane.attach() after super.onCreate, so this must have run by
        // then or detailsPane is null.
        detailsPane = new ProductsListPane<BaseProductDetailsFragment>(this);
        return detailsPane;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailsPane.attach();
    }
}
