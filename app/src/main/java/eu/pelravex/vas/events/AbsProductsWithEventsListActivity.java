/*
 * Events version of the cart-less products list. It puts an events list controller in place of the
 * default one, and booking buttons call back to this activity through onBook.
 */
package eu.pelravex.vas.events;

import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.tree.CategoriesTreeView;
import eu.pelravex.vas.product.buttons.impl.BookProductButton;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.list.ProductsListPresenterBase;
import eu.pelravex.vas.product.list.activities.NoCartProductsListActivity;

/** Base class for product list activities that show events */
public abstract class AbsProductsWithEventsListActivity extends NoCartProductsListActivity implements BookProductButton.OnBookListener {

    @Override
    protected ProductsListPresenterBase createProductsList(Category category, ComparedProductsConsumer products, CategoriesTreeView categories) {
        // The activity is passed as the controller's host. It is also passed to
        // EventsOrderModeFactory as the OnBookListener of the BookProductButtons that factory
        // makes.
        return new EventsProductListController(getController(), this, products, category, this, getWindowStyle(), new EventsOrderModeFactory(this));
    }

    @Override
    public void onBook(long eventId, String eventName) {
    }
}
