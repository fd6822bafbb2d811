/*
 * Opens the localProducts.db SQLite file and defines its three tables: Categories, Items, and
 * ItemAttributes, which refer to one another by foreign keys. Any version change drops and
 * re-creates every table, so the schema is changed by editing createTables and raising DB_VERSION.
 */
package eu.pelravex.vas.localitems.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class LocalItemsDbHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an older file is
     * opened.
     */
    private static final int DB_VERSION = 3;
    private static final String DB_NAME = "localProducts.db";

    public LocalItemsDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private String dropTableSql(String tableName) {
        return "drop table if exists " + tableName + ";";
    }

    private void createTables(SQLiteDatabase db) {
        // insertCategory writes _id itself, so category ids come from the items rather than being
        // generated here.
        db.execSQL("create table Categories ( _id integer primary key,"
                + "Name text not null,"
                + "Code text not null,"
                + "Icon text);");

        // Dates are stored as text, so query filters compare DateFormats.format strings, not
        // times.
        db.execSQL("create table Items ( _id long primary key,"
                + "AppId long," +
                "Name text," +
                "NextSyncTime text," +
                "VisibleTo text," +
                "ValidTo text," +
                "ValidFrom text," +
                "StaticImage text," +
                "CategoryID integer," +
                "Removed integer," +
                "Timestamp text," +
                "FOREIGN KEY(CategoryID) REFERENCES Categories(_id));");

        // ItemAttributes has no primary key, so an item's attribute rows are found and deleted by
        // ItemId.
        db.execSQL("create table ItemAttributes ( Code text," +
                "Type text," +
                "Name text," +
                "Params text," +
                "ItemId long," +
                "FOREIGN KEY(ItemId) REFERENCES Items(_id));");
    }

    /**
     * Drops tables from child to parent, following the foreign keys: attributes, then items, then
     * categories.
     */
    private void dropTables(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(dropTableSql("ItemAttributes"));
        sqLiteDatabase.execSQL(dropTableSql("Items"));
        sqLiteDatabase.execSQL(dropTableSql("Categories"));
    }

    /**
     * Runs only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTables(sqLiteDatabase);
    }

    /**
     * Drops all tables, so any stored data is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        dropTables(sqLiteDatabase);
        // create it again
        createTables(sqLiteDatabase);
    }
}
