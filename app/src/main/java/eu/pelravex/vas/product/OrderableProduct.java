/*
 * The product id, optional id and attribute map that ProductToOrderAdder needs to build a product
 * to add.
 */
package eu.pelravex.vas.product;

import java.util.Map;

public interface OrderableProduct {

	long getId();

	Map<String, Object> getAttributes();

	Long getOptionalId();
}
