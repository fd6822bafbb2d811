/*
 * Keeps per-partner logins in a SQLite table with a phone, a pass and an active flag. open() must
 * be called before addRow, getRow or updateRowLogout, because only open() sets the database field
 * they use, and close() releases the helper afterwards. getRow reads the whole table into memory
 * and picks a row, while updateRowLogout clears the flag instead of deleting rows. Partner ids
 * arrive as strings and are parsed with Integer.parseInt, so a non-numeric id throws
 * NumberFormatException.
 */
package pl.tallatia.api.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MySqlLoginDatabase
{
    private SQLiteDatabase database;
    private MySqlLoginHelper dbHelper;
    private String[] allColumns = {MySqlLoginHelper.COLUMN_ID, MySqlLoginHelper.COLUMN_PARTNER, 
    									  MySqlLoginHelper.COLUMN_PHONE, MySqlLoginHelper.COLUMN_PASS, 
    									  MySqlLoginHelper.COLUMN_ACTIVE };

    public MySqlLoginDatabase(Context context)
    {
        dbHelper = new MySqlLoginHelper(context);
    }

    /**
     * Reads columns by position, so this order must match allColumns: id, partner, phone, pass,
     * active.
     */
    private MySqlLogin cursorToLogin(Cursor cursor)
    {
        MySqlLogin login = new MySqlLogin();
        login.setId(cursor.getInt(0));
        login.setPartnerId(cursor.getInt(1));
        login.setPhone(cursor.getString(2));
        login.setPass(cursor.getString(3));
        login.setActive(cursor.getInt(4));

        return login;
    }

    private List<MySqlLogin> getAllRows()
    {
        List<MySqlLogin> logins = new ArrayList<>();

        // With no selection or ordering this returns every row, in whatever order SQLite yields.
        Cursor cursor = database.query(MySqlLoginHelper.TABLE_LOGINS,
                allColumns, null, null, null, null, null);

        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast())
        {
            MySqlLogin login = cursorToLogin(cursor);
            logins.add(login);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return logins;
    }

    public void addRow(String partnerid, String telefon, String kod)
    {
        // nowy wiersz dla nowej aplikcji i nowego użytkownika
        ContentValues values = new ContentValues();
        values.put(MySqlLoginHelper.COLUMN_PARTNER, Integer.parseInt(partnerid));
        values.put(MySqlLoginHelper.COLUMN_PHONE, telefon);
        values.put(MySqlLoginHelper.COLUMN_PASS, kod);
        // Every new row starts active, and addRow does not deactivate earlier rows for the same
        // partner, so several active rows per partner can exist.
        values.put(MySqlLoginHelper.COLUMN_ACTIVE, 1);

        database.insert(MySqlLoginHelper.TABLE_LOGINS, null, values);
    }

    public void close()
    {
        dbHelper.close();
    }

    public MySqlLogin getRow(String partnerid)
    {
        List<MySqlLogin> logins = new ArrayList<MySqlLogin>();
        logins = getAllRows();
        if (logins.size() > 0)
        {
            int partnerId = Integer.parseInt(partnerid);
            MySqlLogin dopasowany = null;
            for (MySqlLogin pom : logins)
            {
                // The loop never breaks, so when a partner has two active rows the later one in
                // cursor order is returned.
                if ((partnerId == pom.getPartnerId()) && (pom.getActive() == 1))
                {
                    dopasowany = pom;
                }
            }

            return dopasowany;
        }
        else
        {
            return null;
        }
    }

    public void open()
    {
        // The first call creates logins.db and runs the helper's onCreate to build the table.
        database = dbHelper.getWritableDatabase();
    }

    public void updateRowLogout(String partnerid)
    {
        // The filter is built by concatenation, but parseInt means only an integer reaches the
        // SQL. All rows of that partner are set inactive, not just one.
        String strFilter = MySqlLoginHelper.COLUMN_PARTNER + "=" + Integer.parseInt(partnerid);

        ContentValues args = new ContentValues();
        args.put(MySqlLoginHelper.COLUMN_ACTIVE, 0);
        database.update(MySqlLoginHelper.TABLE_LOGINS, args, strFilter, null);
    }
}
