/*
 * Unit of work for StorageExecutor that reads the visible items of one category from a
 * LocalItemsStorage. The category id is fixed when the work object is created.
 */
package eu.pelravex.vas.localitems.storage;

import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.system.storage.StorageExecutor;

import java.util.List;

public class ItemsByCategoryFunction implements StorageExecutor.StorageWork<LocalItemsStorage, List<LocalItems.Item>> {

    private final long categoryId;

    public ItemsByCategoryFunction(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public List<LocalItems.Item> run(LocalItemsStorage input) {
        return input.getItemsByCategory(categoryId);
    }
}
