/*
 * Creates the SQLite database holding one table of per-file download metadata: name, version,
 * validity period and download time. Any version change drops and recreates the table, so all
 * stored records are lost on upgrade.
 */
package eu.pelravex.vas.staticcontent;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class StaticContentDbHelper extends SQLiteOpenHelper {
	// Database Name
	private static final String DATABASE_NAME = "VasDatabase";
	// Database Version
	private static final int DATABASE_VERSION = 1;

	public static final class FilesColumns implements BaseColumns {
		/**
		 * Mirrors the columns created in createTables, in the same order, leaving out _id.
		 */
		static final String[] COLUMNS = new String[] { "filename", "eld_version", "eld_valid_for", "download_time" };

	}

	public StaticContentDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	private void createTables(SQLiteDatabase db) {
		String createTable = "CREATE TABLE files_data_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, filename TEXT, "
				+ "eld_version TEXT, eld_valid_for INTEGER, download_time INTEGER);";

		db.execSQL(createTable);
	}

	private void dropTables(SQLiteDatabase db) {
		String dropFilesData = "DROP TABLE IF EXISTS files_data_table";
		db.execSQL(dropFilesData);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Bumping DATABASE_VERSION discards every record; cached files are then treated as having
		// no record and fetched again with a null version.
		dropTables(db);
		createTables(db);
	}
}
