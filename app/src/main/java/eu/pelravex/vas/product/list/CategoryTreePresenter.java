/*
 * Takes loaded category lists and hands non-empty ones to a CategoryTreeSelector built from the
 * given state, tree logic and path source. It switches the view's loading indicator depending on
 * whether anything arrived.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.categories.CategoriesPath;
import eu.pelravex.vas.categories.tree.CategoriesTreeApi;
import eu.pelravex.vas.categories.tree.CategoryTreeSelector;
import eu.pelravex.vas.product.list.model.CategoryTreeElement;

import java.util.List;

public class CategoryTreePresenter implements CategoryTreeCallback {

    private ProductsListLoadingView view;
    private CategoryTreeSelector categoryTree;

    public CategoryTreePresenter(ProductsListLoadingView view, StateRegistry state, CategoriesTreeApi logic,
                                 CategoriesPath categoriesPathSource) {
        this.view = view;
        categoryTree = new CategoryTreeSelector(state, logic, categoriesPathSource);
    }

    @Override
    public void onCategoriesLoaded(List<CategoryTreeElement> categories) {
        // For an empty result the selector is left untouched and only the loading indicator is
        // hidden. Otherwise loading is shown before the elements are handed over.
        if (!CollectionUtils.isEmpty(categories)) {
            view.showLoading();
            categoryTree.setElements(categories);
        } else {
            view.hideLoading();
        }
    }
}
