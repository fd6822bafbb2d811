package eu.pelravex.vas.product.details;

import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;

/**
 * App id parameter that also names the product whose details are shown.
 */
public interface ShowProductDetailsParam extends AppIdParam {
	ProductWithTypeRepresentation getProduct();
}
