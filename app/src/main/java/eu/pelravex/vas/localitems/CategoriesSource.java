/*
 * Storage work that reads every category together with its item count; LocalItemsMenuBuilder runs
 * it through its storage adapter to build the category menu.
 */
package eu.pelravex.vas.localitems;

import eu.pelravex.vas.localitems.storage.CategoryWithItemsCount;
import eu.pelravex.vas.localitems.storage.LocalItemsStorage;
import eu.pelravex.vas.system.storage.StorageExecutor;

import java.util.List;

class CategoriesSource implements StorageExecutor.StorageWork<LocalItemsStorage, List<CategoryWithItemsCount>>
{
	final LocalItemsMenuBuilder builder;

	CategoriesSource(LocalItemsMenuBuilder builder)
	{
		this.builder = builder;
	}

	@Override
	public List<CategoryWithItemsCount> run(LocalItemsStorage storage)
	{
		return storage.getCategoriesWithCount();
	}
}
