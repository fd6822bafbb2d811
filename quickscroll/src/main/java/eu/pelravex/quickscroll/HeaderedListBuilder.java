package eu.pelravex.quickscroll;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * For building list that has groups, with headers for each group. One of the methods is to map items to groups, as follows: [group1,
 * group1 items...], [group2, group2 items..., ...]
 * 
 * @param <Item>
 *            class for item in returned list
 * @param <GroupHeader>
 *            class for object describing a group
 * @param <GroupedItem>
 *            class for item that belongs to some group
 */
public class HeaderedListBuilder<Item, GroupHeader, GroupedItem> {

    private ItemProvider<Item, GroupHeader> headerItemProvider;
    private ItemProvider<Item, GroupedItem> groupedItemsProvider;
    private ItemsGroupProvider<GroupedItem, GroupHeader> groupsProvider;

    /**
     * Returning null drops that header or item from the built list.
     */
    public interface ItemProvider<Item, Model> {
        Item getItem(Model model);
    }

    /**
     * The returned collection is iterated directly, so null here throws NullPointerException.
     * Return an empty collection for a group without items.
     */
    public interface ItemsGroupProvider<Item, GroupHeader> {
        Collection<Item> getItemsForGroup(GroupHeader group);
    }

    /**
     * 
     * @param headerItemProvider
     *            returns item that should be returned for each header
     * @param groupedItemsProvider
     *            returns item that should be returned for each item in group
     * @param groupsProvider
     *            returns grouped items for each header
     */
    public HeaderedListBuilder(ItemProvider<Item, GroupHeader> headerItemProvider, ItemProvider<Item, GroupedItem> groupedItemsProvider,
            ItemsGroupProvider<GroupedItem, GroupHeader> groupsProvider) {
        this.headerItemProvider = headerItemProvider;
        this.groupedItemsProvider = groupedItemsProvider;
        this.groupsProvider = groupsProvider;
    }


    /**
     * Create list of items based on group headers, groups and items within certain group. Order of items is preserved.
     * 
     * @param listOfGroupHeaders
     *            group headers, which serves as groups for some items
     * @return list of items with headers. If listOfGroupHeaders == null, helper also returns null
     */
    public List<Item> buildItems(Collection<GroupHeader> listOfGroupHeaders) {

        List<Item> items;

        // Null input gives null, while an empty collection gives an empty list.
        if (listOfGroupHeaders == null) {
            items = null;
        } else {
            items = new ArrayList<Item>();
            // Each header item comes before its group's items. Example: headers A and B with items
            // a1, a2 and b1 give [A, a1, a2, B, b1]. If A's provider returns null, a1 and a2 are
            // still added.
            for (GroupHeader groupHeader : listOfGroupHeaders) {
                addItem(items, groupHeader, headerItemProvider);
                for (GroupedItem group : groupsProvider.getItemsForGroup(groupHeader)) {
                    addItem(items, group, groupedItemsProvider);
                }
            }
        }
        return items;
    }

    /**
     * Null results are skipped, so the list can be shorter than headers plus items.
     */
    private <T> void addItem(List<Item> items, T groupedItem, ItemProvider<Item, T> provider) {
        Item item = provider.getItem(groupedItem);
        if (item != null) {
            items.add(item);
        }
    }
}
