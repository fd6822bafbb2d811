/*
 * Callback that delivers a loaded list of category tree elements to its consumer.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.vas.product.list.model.CategoryTreeElement;

import java.util.List;

public interface CategoryTreeCallback {

    void onCategoriesLoaded(List<CategoryTreeElement> categories);
}
