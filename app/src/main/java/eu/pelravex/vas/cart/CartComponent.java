/*
 * Single service CartFragment looks up to reach shared cart behaviour. It combines quantity,
 * observable, text and product-selection listeners with entry removal, the summary source and
 * order submission.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.cart.ui.controls.QuantityChangeListener;
import eu.pelravex.vas.cart.summary.CartSummarySource;
import eu.pelravex.vas.product.ProductSelectionListener;
import eu.pelravex.vas.h.CharSequenceListener;
import eu.pelravex.vas.h.TextListenerProvider;

public interface CartComponent extends QuantityChangeListener, CartObservableProvider, CharSequenceListener, TextListenerProvider,
        ProductSelectionListener {
    EntrySelectionListener getEntryRemovedListener();

    CartSummarySource getSummaryPresenter();

    void submitOrder();

}
