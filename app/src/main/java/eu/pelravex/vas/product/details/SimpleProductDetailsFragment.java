/*
 * Product details fragment with no cart tracking. It supplies the base class a plain cart button
 * provider built from the fragment helper, the caller and the style sheet.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.buttons.CartButtonProvider;

public class SimpleProductDetailsFragment
extends ProductDetailsFragmentBase {


    public SimpleProductDetailsFragment() {
    }

    public static SimpleProductDetailsFragment newInstance(ProductWithTypeRepresentation product) {
        // Uses the same creation path as the cart-aware variant; only setupTabs differs.
        SimpleProductDetailsFragment fragment = new SimpleProductDetailsFragment();
        setProductArguments(fragment, product);

        return fragment;
    }

    @Override
    protected ButtonProvider setupTabs() {
        return CartButtonProvider.create(getFragmentHelper(), getCaller(), getStyleSheet());
    }

}
