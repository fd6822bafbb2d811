/*
 * Click handler for the search root button: it queues a SHOW_CATEGORY action for the app's current
 * context id, with a Category whose three constructor arguments are all null.
 */
package eu.pelravex.vas.product.list.screen;

import android.view.View;

import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.SimpleShowCategoryParam;

class SearchRootClickListener implements View.OnClickListener {
    final AbstractProductsListFragment owner;

    SearchRootClickListener(AbstractProductsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.getFragmentHelper().getActionDispatcher().enqueue(new ActionParamPair(ActionType.SHOW_CATEGORY, new SimpleShowCategoryParam(owner.getAppContext().getContextId(), new Category(null, null, null))));
    }
}
