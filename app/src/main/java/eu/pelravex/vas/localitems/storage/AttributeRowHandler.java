/*
 * Turns each row of an ItemAttributes cursor into an ItemAttribute and adds it to the item it was
 * built for.
 */
package eu.pelravex.vas.localitems.storage;

import android.database.Cursor;

import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.system.storage.CursorReader;

class AttributeRowHandler implements CursorReader.RowAction {
    final LocalItemsDao dao;
    final LocalItems.Item item;

    AttributeRowHandler(LocalItemsDao dao, LocalItems.Item item) {
        this.dao = dao;
        this.item = item;
    }

    /**
     * Column indexes follow ATTRIBUTE_COLUMNS in LocalItemsDao: Code, ItemId, Type, Name, Params.
     * The dao decodes Params from XML into a map.
     */
    @Override
    public void readRow(Cursor c) {
        LocalItems.ItemAttribute attribute = new LocalItems.ItemAttribute(
                c.getString(0), c.getLong(1),
                c.getString(2), c.getString(3), dao.parseMap(c.getString(4)));
        item.addAttribute(attribute);
    }
}
