package eu.pelravex.vas.items.list;

import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.model.objects.IdentifiedItem;

import java.util.List;

/**
 * Item list builder that provides two different types
 *
 * @param <I> the converted item's type
 */
public class ListItemsBuilder<I> {
    private ItemConverter<I> converter;

    public ListItemsBuilder(ItemConverter<I> converter) {
        this.converter = converter;
    }

    private void addModelItems(List<BaseListItem> result, List<? extends IdentifiedItem> items, boolean enabled) {
        // A null list adds nothing.
        if (items == null) {
            return;
        }
        for (IdentifiedItem item : items) {
            BaseListItem baseItem = converter.convertModel(item, enabled);
            // Converters may return null to skip an item.
            if (baseItem != null) {
                result.add(baseItem);
            }
        }
    }

    private void addConvertedItems(List<BaseListItem> result, List<? extends I> items, boolean enabled) {
        if (items == null) {
            return;
        }
        for (I item : items) {
            BaseListItem baseItem = converter.convertItem(item, enabled);
            if (baseItem != null) {
                result.add(baseItem);
            }
        }
    }

    public void setConverter(ItemConverter<I> converter) {
        this.converter = converter;
    }

    /**
     * Fills a list with the model items (non-convertable to the generic type) and generic type items
     *
     * @param resultList the result list
     * @param modelItems items of the model type
     * @param items      items of the converted type
     * @param categories provide the model items with the enabled state
     * @param products   provide the converted items with the enabled state
     */
    public void addItems(List<BaseListItem> resultList, List<? extends IdentifiedItem> modelItems, List<? extends I> items, boolean categories, boolean products) {
        // Model items are always placed before converted items in the result list.
        addModelItems(resultList, modelItems, categories);
        addConvertedItems(resultList, items, products);
    }
}
