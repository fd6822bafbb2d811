/*
 * Product list whose items carry entries from the latest cart snapshot, received by listening to
 * the host's cart observable between onStart and onStop. Reloads are held back until the first
 * snapshot arrives.
 */
package eu.pelravex.vas.product.list.screen;

import eu.pelravex.vas.cart.CartObservable;
import eu.pelravex.vas.cart.CartSnapshotListener;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.fragments.ViewFactoryFragmentHelper;
import eu.pelravex.vas.model.objects.SimplifiedCart;
import eu.pelravex.vas.product.list.ProductsListHost;

public class CartProductsListFragment extends AbstractProductsListFragment implements CartSnapshotListener {
    private SimplifiedCart cart;

    public static CartProductsListFragment newInstance(Long placeId) {
        return withPlaceArgument(new CartProductsListFragment(), placeId);
    }

    private CartObservable getCartObservable() {
        return getComponent(ProductsListHost.class).getCartView().getCartObservable();
    }

    @Override
    public void reload() {
        // Without a snapshot, this class's reload does nothing, so it never builds items without a
        // cart.
        if (cart != null) {
            super.reload();
        }
    }

    @Override
    public void onSnapshotChanged(SimplifiedCart cart) {
        this.cart = cart;
        // A snapshot that arrives before the first result is only stored; once a result exists,
        // each snapshot triggers a reload.
        if (getResult() != null) {
            reload();
        }

    }

    @Override
    protected SimplifiedCart getListController() {
        return this.cart;
    }

    @Override
    protected FragmentHelper createFragmentHelper() {
        return new ViewFactoryFragmentHelper(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        getCartObservable().addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getCartObservable().removeListener(this);
    }
}
