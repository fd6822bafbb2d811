/*
 * Adds an item count to a category. The count starts at 0, and only package code can set it, as
 * CategoryCountRowHandler does after counting.
 */
package eu.pelravex.vas.localitems.storage;

import eu.pelravex.vas.model.objects.LocalItems;

/**
 * Category item with number of item children
 */
public class CategoryWithItemsCount extends LocalItems.Category {

    private int itemsCount;

    public CategoryWithItemsCount(long id, String name, String icon, String code) {
        super(id, name, icon, code);
    }

    public CategoryWithItemsCount(LocalItems.Category other) {
        // Passes getIdentifier as the icon argument, which matches insertCategory storing the
        // identifier in the Icon column.
        this(other.getId(), other.getName(), other.getIdentifier(), other.getCode());
    }

    public int getItemsCount() {
        return itemsCount;
    }

    void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }
}
