/*
 * Builds the app's SQLite database the first time it is opened. onCreate makes three tables and
 * then loads every row from a JSON asset in one pass. The asset is an object whose keys are the
 * table names, and each holds an array of row objects keyed by column name. Rows go in by table,
 * in order: categories, then data, then dataparts. A read or parse failure, including a missing
 * table key, is rethrown unchecked, so a broken asset stops the open instead of leaving empty
 * tables.
 */
package com.welvavik.testre.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Scanner;

/**
 * Creates the categories, data and dataparts tables and fills them from the content file in
 * assets, which holds one array of rows per table, each row a map of column to value.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "testre.db";
    private static final int DATABASE_VERSION = 1;
    private static final String CONTENT_FILE = "content.json";

    /**
     * Kept for reaching the assets in onCreate, which runs later, when the database is first
     * opened and does not exist yet.
     */
    Context c;

    public DatabaseHelper(Context c) {
        super(c, DATABASE_NAME, null, DATABASE_VERSION);
        this.c = c;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CategoryDB.DATABASE_TABLE + " ("
                + CategoryDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
                + CategoryDB.KEY_CATEGORY_NAME + " TEXT NOT NULL, "
                + CategoryDB.KEY_PARENTCATEGORY + " INTEGER, "
                + CategoryDB.KEY_CATEGORYTYPEID + " INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE " + DataDB.DATABASE_TABLE + " ("
                + DataDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
                + DataDB.KEY_CATEGORYID + " INTEGER NOT NULL, "
                + DataDB.KEY_TITLE + " TEXT NOT NULL, "
                + DataDB.KEY_ISBOOKMARKED + " INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + DataPartDB.DATABASE_TABLE + " ("
                + DataPartDB.KEY_ROWID + " INTEGER PRIMARY KEY, "
                + DataPartDB.KEY_DATAID + " INTEGER NOT NULL, "
                + DataPartDB.KEY_HEADER + " TEXT, "
                + DataPartDB.KEY_SUBHEADER + " TEXT, "
                + DataPartDB.KEY_IMAGEFILE + " TEXT, "
                + DataPartDB.KEY_CONTENT + " TEXT)");

        try (InputStream in = c.getAssets().open(CONTENT_FILE)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            JSONObject content = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (String table : new String[] {CategoryDB.DATABASE_TABLE, DataDB.DATABASE_TABLE, DataPartDB.DATABASE_TABLE}) {
                JSONArray rows = content.getJSONArray(table);
                for (int i = 0; i < rows.length(); i++) {
                    // A column left out of a row stays NULL (or takes its default)
                    JSONObject row = rows.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // Every value is put as text; SQLite's INTEGER affinity turns numeric text
                        // back into integers in the integer columns.
                        values.put(key, row.getString(key));
                    }
                    // insertOrThrow raises an error on a duplicate row id or a missing NOT NULL
                    // column instead of skipping the row.
                    db.insertOrThrow(table, null, values);
                }
            }
        } catch (IOException | JSONException e) {
            // SQLiteOpenHelper runs onCreate inside a transaction, so throwing here rolls back the
            // tables and the next open tries again.
            throw new IllegalStateException("Cannot load " + CONTENT_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }
}
