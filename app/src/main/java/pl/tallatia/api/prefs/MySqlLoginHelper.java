/*
 * Defines the schema of the logins table in logins.db and shares its column names as constants
 * with MySqlLoginDatabase. SQLiteOpenHelper runs onCreate when the database is first opened and
 * onUpgrade when DATABASE_VERSION is raised.
 */
package pl.tallatia.api.prefs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySqlLoginHelper extends SQLiteOpenHelper
{
    public static final String TABLE_LOGINS = "logins";
    public static final String COLUMN_ACTIVE = "active";
    public static final String COLUMN_PASS = "pass";
    public static final String COLUMN_PARTNER = "partner_id";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_ID = "id";
    private static final String DATABASE_NAME = "logins.db";
    /**
     * Raising this value makes onUpgrade run on databases created with the older version.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * phone, pass and active reject null, while partner_id accepts it.
     */
    private static final String DATABASE_CREATE = "create table " + TABLE_LOGINS + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_PARTNER + " integer, "
            + COLUMN_PHONE + " varchar not null, "
            + COLUMN_PASS + " varchar not null, "
            + COLUMN_ACTIVE + " integer not null);";

    public MySqlLoginHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database)
    {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any upgrade drops the table and recreates it empty, so every stored login is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGINS);
        onCreate(db);
    }
}
