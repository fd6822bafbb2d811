/*
 * Combines category-change handling, cancellation and back-press handling into one contract for
 * the products list.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.vas.categories.CategoryChangeListener;
import eu.pelravex.vas.fragments.BackHandler;
import eu.pelravex.vas.fragments.Cancellable;

public interface ProductsListContract extends CategoryChangeListener, Cancellable, BackHandler {
}
