/*
 * Exposes the product status that StatusFiller shows by name.
 */
package eu.pelravex.vas.product;

import eu.pelravex.vas.model.objects.ProductStatuses;

public interface HasStatus {

    ProductStatuses.Status getStatus();

}
