/*
 * Bridges category navigation and the items list. The constructor ties a CategoryNavigator to the
 * lifecycle and an initial category, and subscribes this controller to SHOW_CATEGORY actions.
 * Selected actions reach the navigator through accept and onActionSelected. Category changes
 * reported back by the navigator run the onCategorySelected hook and then reach the registered
 * ProductsListContract; ItemsListFragment registers itself as that listener. Back handling asks
 * that listener first and falls back to the navigator.
 */
package eu.pelravex.vas.items.list;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.actions.ActionEvent;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ActionTypeHandler;
import eu.pelravex.vas.categories.CategoriesPath;
import eu.pelravex.vas.categories.CategoriesPathProvider;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryChangeListener;
import eu.pelravex.vas.categories.CategoryIdSource;
import eu.pelravex.vas.categories.CategoryNavigator;
import eu.pelravex.vas.categories.ShowCategoryParam;
import eu.pelravex.vas.fragments.BackHandler;
import eu.pelravex.vas.fragments.FragmentUtils;
import eu.pelravex.vas.locations.LocationCallback;
import eu.pelravex.vas.product.list.ProductsListContract;
import eu.pelravex.vas.windows.Refreshable;

/**
 * Listens for the action selection and handles this to the Category path.
 */
public class CategoryListController implements Consumer, CategoriesPathProvider, BackHandler, CategoriesAccess, LocationCallback {
    /**
     * Static, so one handler instance filters SHOW_CATEGORY events for every controller.
     */
    private static final ActionTypeHandler showCategoryAction = new ActionTypeHandler(ActionType.SHOW_CATEGORY);
    private CategoryNavigator categoryNavigator = new CategoryNavigator();
    /**
     * Null until setListener is called; onCategoryChanged and consumeBackPress skip it while it is
     * null.
     */
    private ProductsListContract itemsListener;

    public CategoryListController(StateRegistry lifecycleProvider, Category initialState, Source<ActionEvent<ActionType, Object>> actionSource) {
        // The anonymous listener routes navigator changes into onCategoryChanged, so subclasses
        // see them through onCategorySelected.
        categoryNavigator.initialize(lifecycleProvider, initialState, new CategoryChangeListener() {
            @Override
            public void onCategoryChanged(Category category) {
                CategoryListController.this.onCategoryChanged(category);
            }
        });
        registerAction(actionSource);
    }

    private void registerAction(Source<ActionEvent<ActionType, Object>> source) {
        source.subscribe(showCategoryAction, this);
    }

    /**
     * Runs the subclass hook before notifying the list, so subclass state is already updated when
     * the list reacts.
     */
    final void onCategoryChanged(Category category) {
        onCategorySelected(category);
        if (itemsListener != null) {
            itemsListener.onCategoryChanged(category);
        }
    }

    @Override
    public CategoryIdSource getCategories() {
        return categoryNavigator;
    }

    public void onActionSelected(ActionEvent<ActionType, Object> action) {
        // The payload must be a ShowCategoryParam; any other type throws ClassCastException.
        ShowCategoryParam param = (ShowCategoryParam) action.getSecond();
        categoryNavigator.onCategorySelected(param.getCategory());
    }

    /**
     * Overridable for letting the minor controllers listen the category change.
     *
     * @param category
     *            the category.
     */
    protected void onCategorySelected(Category category) {
    }

    @Override
    public void setListener(ProductsListContract listener) {
        this.itemsListener = listener;
    }

    /**
     * Handles the back press: if the items list does not handle it, the category navigator does.
     */
    public void backOrClose(Refreshable window) {
        // The navigator only goes back or closes the window when the items list cannot cancel its
        // own state first.
        if (!FragmentUtils.canCancel(itemsListener)) {
            categoryNavigator.backOrClose(window);
        }
    }


    @Override
    public CategoriesPath getPath() {
        return categoryNavigator.getPath();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object data) {
        // Raw cast: events delivered by the subscription are taken to be ActionEvents.
        onActionSelected((ActionEvent) data);
    }

    /**
     * Resets the category path to the root.
     */
    @Override
    public void onConfirmed() {
        categoryNavigator.getPath().clearToRoot();
    }

    @Override
    public boolean consumeBackPress() {
        // With no list registered, the press is not consumed.
        if (itemsListener != null) {
            return itemsListener.consumeBackPress();
        }
        return false;
    }
}
