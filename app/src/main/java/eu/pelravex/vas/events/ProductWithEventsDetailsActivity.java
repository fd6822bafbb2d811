/*
 * Standalone details screen for events. For each product the base activity asks for, it returns an
 * EventDetailsFragment carrying that product in its arguments.
 */
package eu.pelravex.vas.events;

import android.support.v4.app.Fragment;

import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.BaseProductDetailsActivity;

/** Shows product details using the event details fragment */
public class ProductWithEventsDetailsActivity extends BaseProductDetailsActivity {

    @Override
    protected Fragment createFragment(ProductWithTypeRepresentation product) {
        return EventDetailsFragment.newInstance(product);
    }
}
