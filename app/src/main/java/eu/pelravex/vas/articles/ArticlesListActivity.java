/*
 * Hosts an articles list fragment for the group code in the launching intent's
 * "ArticlesListFragment.GROUP_CODE" extra. The category list controller is built from the
 * activity's controller and that controller's action results, with no second argument.
 */
package eu.pelravex.vas.articles;

import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.items.list.BaseItemsListActivity;
import eu.pelravex.vas.items.list.CategoryListController;

public class ArticlesListActivity extends BaseItemsListActivity
{

    @Override
    protected CategoryListController createListController()
    {
        return new CategoryListController(getController(), null, getController().getActionResults());
    }

    @Override
    protected void configureTransaction(FragmentTransaction transaction)
    {
        transaction.add(getFragmentContainerId(), ArticlesListFragment.newInstance(getIntent().getStringExtra("ArticlesListFragment.GROUP_CODE")));
    }

}
