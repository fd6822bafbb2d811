package eu.pelravex.vas.items.list;

import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.model.objects.IdentifiedItem;

/**
 * Abstraction of a converter from a domain model to the list items.
 *
 * @param <I> the type of the converted products
 */
public interface ItemConverter<I> {
    /**
     * @param item    non-convertable model item
     * @param enabled is the item enabled
     * @return the newly created ListItem
     */
    BaseListItem convertModel(IdentifiedItem item, boolean enabled);

    /**
     * @param item    the item to convert
     * @param enabled is the item enabled
     * @return the newly created ListItem
     */
    BaseListItem convertItem(I item, boolean enabled);
}
