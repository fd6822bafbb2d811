/*
 * Single-pane event list whose list controller is a category menu controller built around this
 * activity, with no details pane.
 */
package eu.pelravex.vas.events;

import eu.pelravex.vas.categories.tree.CategoryMenuController;
import eu.pelravex.vas.product.list.activities.ProductsListController;

/** List of events */
public class ProductsWithEventsListActivity extends AbsProductsWithEventsListActivity {

    @Override
    protected ProductsListController popBackStack() {
        return new CategoryMenuController(this);
    }
}
