/*
 * Builds the local items category menu as a grid of tiles from stored categories and their item
 * counts. loadMenu reads the categories through the storage adapter and lays them out row by row.
 * It may then add an add loyalty tile and pad a single short row with an empty tile. The grid is
 * three columns wide when the constructor flag is true and two otherwise.
 */
package eu.pelravex.vas.localitems;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.localitems.storage.CategoryWithItemsCount;
import eu.pelravex.vas.localitems.storage.LocalItemsStorage;
import eu.pelravex.vas.menu.model.Info;
import eu.pelravex.vas.menu.model.Menu;
import eu.pelravex.vas.menu.model.Tile;
import eu.pelravex.vas.model.objects.LocalItems.Item;
import eu.pelravex.vas.sync.SyncStoreAdapter;
import eu.pelravex.vas.ui.tile.contents.TileContentType;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LocalItemsMenuBuilder
{
	private SyncStoreAdapter<Item, LocalItemsStorage> items;
	private boolean loyaltyEnabled;

	public LocalItemsMenuBuilder(SyncStoreAdapter<Item, LocalItemsStorage> items, boolean loyaltyEnabled)
	{
		this.items = items;
		this.loyaltyEnabled = loyaltyEnabled;
	}

	private int columnCount()
	{
		return loyaltyEnabled ? 3 : 2;
	}

	private Menu buildMenu(List<CategoryWithItemsCount> categories)
	{
		Menu menu = new Menu();
		menu.setInfo(new Info(100, true, true, ResourceUtils.getString(StringIds.local_items_title)));

		menu.setTiles(new LinkedList<Tile>());

		// Tiles take consecutive grid slots in list order, starting at slot 0.
		int i = 0;
		for (CategoryWithItemsCount category : categories)
		{
			menu.getTiles().add(createCategoryTile(category, i));
			i++;
		}

		return menu;
	}

	private Tile createEmptyTile(int i)
	{
		Tile tile = new Tile();
		// The empty tile starts at column i and reaches the end of the row; with three columns and
		// i = 1 it covers columns 1 to 3 of row 0.
		tile.setXFrom(i);
		tile.setXTo(columnCount());
		tile.setYFrom(0);
		tile.setYTo(1);

		Map<String, Object> content = new HashMap<String, Object>();
		content.put("Type", TileContentType.EMPTY.name());
		tile.setContent(content);
		return tile;
	}

	private Tile createCategoryTile(CategoryWithItemsCount category, int i)
	{
		Tile tile = createTile(i);

		Map<String, Object> content = new HashMap<String, Object>();
		content.put("Type", TileContentType.SINGLE_TEXT.name());
		content.put("Title", category.getName());
		// The item count is shown as text, and the scale and single-line settings are also stored
		// as strings.
		content.put("Text", String.valueOf(category.getItemsCount()));
		content.put("TextScale", "0.82");
		content.put("IsSingleLine", "true");
		tile.setContent(content);

		// The category object itself goes into the tile params, where the fragment reads it back
		// under the same key.
		final Map<String, Object> params = new MapBuilder().put("ACTION_PARAM_CATEGORY", category).getMap();
		tile.setParameters(params);

		return tile;
	}

	private void addLoyaltyTile(Menu menu, int i)
	{
		Tile loyaltyTile = createTile(i);

		Map<String, Object> loyaltyContent = new HashMap<String, Object>();
		loyaltyContent.put("Type", TileContentType.SINGLE_TEXT.name());
		loyaltyContent.put("Title", ResourceUtils.getString(StringIds.loyalty));
		loyaltyContent.put("Text", ResourceUtils.getString(StringIds.loyalty_title_add_card));
		// The fragment checks only for this key, not its value.
		loyaltyContent.put("ADD_LOYALTY", true);
		loyaltyTile.setContent(loyaltyContent);

		menu.getTiles().add(loyaltyTile);
	}

	private Tile createTile(int i)
	{
		int columnCount = columnCount();
		Tile tile = new Tile();
		// Slot i maps to column i mod columns and row i div columns, one cell each; with three
		// columns, slot 4 is column 1 of row 1.
		tile.setXFrom(i % columnCount);
		tile.setXTo((i % columnCount) + 1);
		tile.setYFrom(i / columnCount);
		tile.setYTo((i / columnCount) + 1);
		return tile;
	}

	private boolean hasLoyaltyCategory(List<CategoryWithItemsCount> categories)
	{
		boolean hasLoyalty = false;
		for (CategoryWithItemsCount category : categories)
		{
			// Every category needs a code, since a null code would throw here.
			if (category.getCode().equals("LOYALTY"))
			{
				hasLoyalty = true;
				break;
			}
		}
		return hasLoyalty;
	}

	public Menu loadMenu(boolean tileStyle)
	{
		List<CategoryWithItemsCount> categories = this.items.execute(new CategoriesSource(this));
		Menu menu = buildMenu(categories);

		// The loyalty tile takes the next free slot after the categories, and only when no
		// category has code LOYALTY and the flag is set.
		if (!hasLoyaltyCategory(categories) && tileStyle)
		{
			addLoyaltyTile(menu, categories.size());
		}

		// The count includes the loyalty tile. With three columns and two tiles, the empty tile
		// spans columns 2 to 3; an empty menu gets no padding.
		int categoryTiles = menu.getTiles().size();

		if (categoryTiles > 0 && categoryTiles < columnCount()) // if any tile was added and the only row is incomplete, add one empty tile
		{
			menu.getTiles().add(createEmptyTile(categoryTiles));
		}

		return menu;
	}
}
