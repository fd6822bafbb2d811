package eu.pelravex.vas.items.list;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;

/**
 * The base class of all the activities related with items.
 */
public abstract class BaseItemsListActivity extends HomeAsUpEnabledActivity implements CategoriesProvider {

    /**
     * Tries to pop backstack. If there are no items in the backstack, returns false.
     *
     * @return true if there was something to pop.
     */
    private boolean popBackStack() {
        // Returns true only when a back stack entry was actually popped, synchronously.
        FragmentManager fm = getSupportFragmentManager();
        return fm.popBackStackImmediate();
    }

    private CategoryListController controller;

    public CategoryListController getListController() {
        return controller;
    }

    @Override
    public void onBackPressed() {
        // The fragment back stack is unwound first; the controller sees the press only once the
        // stack is empty.
        if (!popBackStack()) {
            controller.backOrClose(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so getController and getCategoriesAccess return null
        // before onCreate has run.
        this.controller = createListController();
    }

    protected abstract CategoryListController createListController();

    @Override
    public boolean onSearchRequested() {
        return controller.consumeBackPress();
    }

    @Override
    public CategoriesAccess getCategoriesAccess() {
        return getListController();
    }

}
