/*
 * Fragment helper for the products fragment whose context info pairs the app context with the
 * fragment's eaContext, which stays null unless its arguments carry an "EACtx" string.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.vas.app.context.AppContextParams;
import eu.pelravex.vas.app.context.ParamsContributor;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.fragments.ViewFactoryFragmentHelper;

class ProductsContextProvider extends ViewFactoryFragmentHelper {

    final ShopListProductsFragment fragment;

    ProductsContextProvider(ShopListProductsFragment fragment, BaseFragment context1) {
        super(context1);
        this.fragment = fragment;
    }

    @Override
    public ParamsContributor getContextInfo() {
        return new AppContextParams(getAppContext(), fragment.eaContext);
    }
}
