/*
 * Hosts the cart screen. onCreate builds the order window provider, listens for back stack
 * changes, binds a CartWithUpdates to a small summary view in the action bar, and attaches a
 * FragmentPane for product details. The cart fragment goes into the container, and selecting a
 * product shows a details fragment tagged product_details. The summary is visible while the back
 * stack has entries or, on resume, while that details fragment is in the container. Several
 * getters return or delegate to the single CartWithUpdates created in initCart, so they need
 * onCreate to have run first.
 */
package eu.pelravex.vas.cart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.ActivityController;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.base.components.SimpleBaseComponent;
import eu.pelravex.vas.cart.summary.CartSummaryClickListener;
import eu.pelravex.vas.cart.summary.CartSummarySmall;
import eu.pelravex.vas.cart.summary.CartSummarySource;
import eu.pelravex.vas.cart.summary.CartSummaryView;
import eu.pelravex.vas.fragments.FragmentUtils;
import eu.pelravex.vas.fragments.pane.FragmentPane;
import eu.pelravex.vas.fragments.pane.PaneDispatcher;
import eu.pelravex.vas.order.OrderWindowProvider;
import eu.pelravex.vas.product.ProductSettings;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.BaseProductDetailsFragment;
import eu.pelravex.vas.product.details.CartAwareProductDetailsFragment;
import eu.pelravex.vas.product.details.CartProductDetails;
import eu.pelravex.vas.product.list.activities.LabelUpdater;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.h.TextListener;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class CartActivity extends HomeAsUpEnabledActivity implements FragmentManager.OnBackStackChangedListener, CartSummaryClickListener, CartComponent, CartProductDetails {
    private CartSummarySmall summary;
    private CartWithUpdates cartWithUpdates;
    private FragmentPane<BaseProductDetailsFragment> fragmentPane;
    private OrderWindowProvider orderWindowProvider;
    /**
     * Title labels shared by every LabelUpdater that getListener creates.
     */
    private Map<String, CharSequence> labels = new HashMap();

    private void initCart() {
        this.summary = CartSummarySmall.inflateIntoActionBar(this.getLayoutInflater(), this.getSupportActionBar());
        // Cart updates use the currency of the app context that is current when the activity is created.
        this.cartWithUpdates = new CartWithUpdates(this, getController().createEventSource(), getController().getLifecycleEvents(), ProductSettings.getCurrency(this.getAppContext()));
        // Connects the cart to the summary view and to this activity, so the cart must already
        // exist when this runs.
        CartOperationsFactory.bindCart(this.cartWithUpdates, this.summary, this);
        // The summary stays hidden until a fragment is on the back stack.
        this.summary.setVisibility(View.GONE);
    }

    private boolean hasBackStackEntries() {
        return FragmentUtils.hasBackStack(this.getSupportFragmentManager());
    }

    /**
     * Also turns off the action bar's custom view, where the summary was inflated.
     */
    private void hideSummary() {
        this.summary.setVisibility(View.GONE);
        this.getSupportActionBar().setDisplayShowCustomEnabled(false);
    }

    /**
     * Re-enables the custom action bar view so that the summary actually appears.
     */
    private void showSummary() {
        this.summary.setVisibility(View.VISIBLE);
        this.getSupportActionBar().setDisplayShowCustomEnabled(true);
    }

    public EntrySelectionListener getEntryRemovedListener() {
        return this.cartWithUpdates;
    }

    public CartSummarySource getSummaryPresenter() {
        return this.cartWithUpdates.getSummaryPresenter();
    }

    public CartProductAdder getCart() {
        return this.cartWithUpdates;
    }

    public TextListener getListener() {
        // Each call makes a new updater, but all of them write into the same labels map.
        return new LabelUpdater(this, this.labels);
    }

    protected void configureTransaction(FragmentTransaction transaction) {
        // Adds the cart fragment to the standard container under a fixed tag.
        transaction.add(AppResourceIds.IdRes.fragment_container, CartFragment.newInstance(), "CartFragmentTag");
    }

    public void onCartQuantityChanged(CartItem entry, Quantity newQuantity) {
        this.cartWithUpdates.onCartQuantityChanged(entry, newQuantity);
    }

    /**
     * Going back pops the open details. Once the back stack is empty, onBackStackChanged hides the
     * summary.
     */
    public void onCartSummaryClicked(CartSummaryView view) {
        this.onBackPressed();
    }

    public void onProductSelected(ProductWithTypeRepresentation product) {
        CartAwareProductDetailsFragment detailsFragment = CartAwareProductDetailsFragment.newInstance(product);
        // This tag is the one onResume checks, so the summary comes back when the activity resumes
        // with details open.
        this.fragmentPane.showDetails(detailsFragment, "product_details", new PaneDispatcher(product));
    }

    public void onCharSequence(CharSequence text) {
        this.setTitle(text);
    }

    public CartObservable getCartObservable() {
        return this.cartWithUpdates.getCartObservable();
    }

    protected ActivityController createController() {
        return new SimpleBaseComponent(this);
    }

    public void submitOrder() {
        // Opens the order window from the provider built in onCreate, taking the default choice.
        this.getWindowCaller().builder(this.orderWindowProvider.getWindow()).prepare().chooseDefault().call();
    }

    protected int getLayoutId() {
        // Compact devices get the side-by-side fragments layout; other devices keep the base
        // layout.
        return DeviceUtils.isCompactLayout()?AppResourceIds.LayoutIds.side_fragments_activity:super.getLayoutId();
    }

    public void onBackStackChanged() {
        // Any back stack entry, such as open product details, shows the summary; an empty stack
        // hides it.
        if(this.hasBackStackEntries()) {
            this.showSummary();
        } else {
            this.hideSummary();
        }

    }

    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Built before the cart, using the window style and app context present at creation, so
        // that submitOrder has a provider.
        this.orderWindowProvider = new OrderWindowProvider(this.getWindowStyle(), this.getAppContext(), VasContext.getInstance().getComponentProvider().getWindows().getWindows());
        // From here on, every back stack change drives the summary's visibility.
        this.getSupportFragmentManager().addOnBackStackChangedListener(this);
        this.initCart();
        // The pane is created and attached last, after the cart and summary exist.
        this.fragmentPane = new FragmentPane(this);
        this.fragmentPane.attach();
    }

    protected void onResume() {
        super.onResume();
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(this.getFragmentContainerId());
        // Only a details fragment currently in the container restores the summary; the cart
        // fragment or an empty container hides it.
        if(fragment != null && fragment.getTag().equals("product_details")) {
            this.showSummary();
        } else {
            this.hideSummary();
        }

    }
}
