/*
 * Button provider for event lists. BOOKING mode gets a BookProductButton wired to the listener
 * given at construction, and every other mode gets the inherited default button.
 */
package eu.pelravex.vas.events;

import eu.pelravex.vas.product.OrderMode;
import eu.pelravex.vas.product.buttons.DefaultButtonProvider;
import eu.pelravex.vas.product.buttons.OrderableProduct;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.buttons.impl.BookProductButton;

public class EventsOrderModeFactory extends DefaultButtonProvider {

    private BookProductButton.OnBookListener listener;

    public EventsOrderModeFactory(BookProductButton.OnBookListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public ProductButton createButton(OrderMode mode, OrderableProduct orderable) {
        ProductButton button = null;
        // A null mode throws NullPointerException at this switch.
        switch (mode) {
        case BOOKING:
            button = new BookProductButton(orderable, listener);
            break;
        default:
            // Every mode other than BOOKING shares this fallback.
            button = createDefaultButton();
        }
        return button;
    }

}
