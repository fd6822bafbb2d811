/*
 * Holds one product to be acquired. As a Configurer, it writes that product into request
 * parameters as a one-item order docket under the key "Product".
 */
package eu.pelravex.vas.product.free.model;

import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.order.model.PlaceNewOrderDocket;
import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

public class FreeProductOrder implements Configurer {

    private ProductToAdd product;

    public FreeProductOrder(long productId, Long optionalId, Map<String, Object> attributes) {
        // Defaults the quantity to exactly one unit.
        this(productId, optionalId, attributes, BigDecimal.ONE);
    }

    public FreeProductOrder(long productId, Long optionalId, Map<String, Object> attributes, BigDecimal quantity) {
        product = new ProductToAdd(productId, quantity, optionalId, attributes);
    }

    @Override
    public void configure(Parameters params) {
        // Each configure call builds a fresh docket around a one-element list holding the same
        // ProductToAdd.
        PlaceNewOrderDocket docket = new PlaceNewOrderDocket(Arrays.asList(product));
        params.addParameter("Product", docket);
    }
}
