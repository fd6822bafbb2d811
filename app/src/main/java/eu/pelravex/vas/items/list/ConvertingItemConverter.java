package eu.pelravex.vas.items.list;

import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.model.objects.IdentifiedItem;

/**
 * Item converter with additional type conversion support
 *
 * @param <Item>     the converted item's type
 * @param <BaseItem> the base item to fall back if model item is given
 */
public abstract class ConvertingItemConverter<Item, BaseItem> implements ItemConverter<Item> {
    private ItemConverter<BaseItem> baseConverter;

    public ConvertingItemConverter(ItemConverter<BaseItem> baseConverter) {
        this.baseConverter = baseConverter;
    }

    protected abstract BaseItem toBaseItem(Item item);

    @Override
    public BaseListItem convertModel(IdentifiedItem item, boolean enabled) {
        // Model items bypass toBaseItem and go straight to the base converter.
        return baseConverter.convertModel(item, enabled);
    }

    @Override
    public BaseListItem convertItem(Item item, boolean enabled) {
        // Each item is mapped to the base type, then converted with the same enabled flag.
        return baseConverter.convertItem(toBaseItem(item), enabled);
    }

}
