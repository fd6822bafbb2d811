/*
 * Product details screen that follows the current cart. While started, it listens to the cart
 * observable and keeps the latest snapshot. Each loaded or reloaded ProductDetails gets this
 * product's cart entry stamped on it before it reaches the presenter. Details that load before any
 * snapshot arrives pass through unstamped, and a later snapshot pushes the current details again
 * through the receiver captured from the base class's loader. The cart component is declared in
 * onActivityCreated; onStart and setupTabs then look it up.
 */
package eu.pelravex.vas.product.details;

import android.os.Bundle;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.cart.CartSnapshotListener;
import eu.pelravex.vas.cart.ui.CartProductItem;
import eu.pelravex.vas.model.objects.AbsSimplifiedCart;
import eu.pelravex.vas.model.objects.SimplifiedCart;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.details.model.ProductDetails;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.Receiver;

import java.math.BigDecimal;

public class CartAwareProductDetailsFragment
    extends ProductDetailsFragmentBase implements CartSnapshotListener {

    /**
     * Latest snapshot from onSnapshotChanged. It stays null until the first one arrives, and until
     * then loaded details get no cart entry.
     */
    private SimplifiedCart cart;
    /**
     * Presenter built by the base class, kept so that a cart change can redraw the current details
     * without loading them again.
     */
    private Receiver<ProductDetails> detailsReceiver;

    public CartAwareProductDetailsFragment() {
    }

    /**
     * Needs a non-null cart. Takes the cart's entry for this product id, or an empty one when the
     * cart holds none.
     */
    private void applyCartEntry(ProductDetails details) {
        AbsSimplifiedCart.Entry cartEntry = cart
                .findEntryByProduct(details.getDetails().getId());
        // A missing entry becomes a zero-quantity entry for the same id, so once a cart is known
        // the details always carry a cart entry.
        details.setCartEntry(cartEntry != null ? cartEntry
                : new AbsSimplifiedCart.Entry(details.getDetails().getId(), null, BigDecimal.ZERO));
    }

    public static CartAwareProductDetailsFragment newInstance(ProductWithTypeRepresentation product) {
        CartAwareProductDetailsFragment fragment = new CartAwareProductDetailsFragment();
        setProductArguments(fragment, product);

        return fragment;
    }

    @Override
    protected Receiver<ProductDetails> createDetailsLoader(Binder<ProductDetails.Product> contentFactory) {
        detailsReceiver = super.createDetailsLoader(contentFactory);
        return detailsReceiver;
    }

    @Override
    public void onSnapshotChanged(SimplifiedCart cart) {
        this.cart = cart;
        // A snapshot can arrive before the loader exists or before details have loaded. In both
        // cases only the cart is recorded, and onDetailsLoaded applies it later.
        if (detailsReceiver != null) {
            ProductDetails details = getProductDetails();
            if (details != null) {
                applyCartEntry(details);
                detailsReceiver.accept(details);
            }
        }
    }

    @Override
    protected void onDetailsLoaded(ProductDetails details, Consumer<? super ProductDetails> extraProcessors) {
       if (cart != null) {
            applyCartEntry(details);
        }

        super.onDetailsLoaded(details, extraProcessors);
    }

    @Override
    protected ButtonProvider setupTabs() {
        CartProductDetails details = getComponent(CartProductDetails.class);

        return CartProductItem.create(getFragmentHelper(), getSecondaryStyleSheet(), details, getBaseActivity().getWindowCaller(), getStyleSheet(), details.getCart());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Declares the cart component required; onStart, onStop and setupTabs fetch it through
        // getComponent.
        requireComponents(CartProductDetails.class, new Class[0]);
    }

    @Override
    public void onStart() {
        super.onStart();
        getComponent(CartProductDetails.class).getCartObservable().addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the subscription in onStart, so a stopped fragment receives no snapshots.
        getComponent(CartProductDetails.class).getCartObservable().removeListener(this);
    }
}
