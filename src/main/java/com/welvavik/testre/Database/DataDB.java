/*
 * Holds the column names of the data table and three readers that build a Data model from a cursor
 * row. fromCursor reads the current row, oneFromCursor moves to the first row, and the
 * two-argument fromCursor moves to a given position before reading. All three read the same four
 * columns in the same way.
 */
package com.welvavik.testre.Database;

import android.database.Cursor;

import com.welvavik.testre.Models.Data;

public class DataDB {

    public static final String KEY_ROWID = "_id";
    public static final String KEY_CATEGORYID = "categoryid";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ISBOOKMARKED = "isbookmarked";

    public static final String DATABASE_TABLE = "data";


    public static Data fromCursor(Cursor c) {

        long rowid = c.getLong(c.getColumnIndex(KEY_ROWID));
        long categoryID = c.getLong(c.getColumnIndex(KEY_CATEGORYID));

        String title = c.getString(c.getColumnIndex(KEY_TITLE));

        // Only a stored 1 counts as bookmarked. A 0, a NULL (read as 0) or any other number, such
        // as 2, gives false.
        boolean isBookmarked = false;
        if (c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED)) == 1) {
            isBookmarked = true;
        }

        return new Data(rowid, categoryID, title, isBookmarked);

    }

    public static Data oneFromCursor(Cursor c) {

        // Reads the first row wherever the cursor was before, so when several rows match only the
        // first is returned.
        c.moveToFirst();

        long rowid = c.getLong(c.getColumnIndex(KEY_ROWID));
        long categoryID = c.getLong(c.getColumnIndex(KEY_CATEGORYID));

        String title = c.getString(c.getColumnIndex(KEY_TITLE));

        boolean isBookmarked = false;
        if (c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED)) == 1) {
            isBookmarked = true;
        }

        return new Data(rowid, categoryID, title, isBookmarked);
    }

    public static Data fromCursor(Cursor c, int pos) {

        c.moveToPosition(pos);

        long rowid = c.getLong(c.getColumnIndex(KEY_ROWID));
        long categoryID = c.getLong(c.getColumnIndex(KEY_CATEGORYID));

        String title = c.getString(c.getColumnIndex(KEY_TITLE));

        boolean isBookmarked = false;
        if (c.getInt(c.getColumnIndex(KEY_ISBOOKMARKED)) == 1) {
            isBookmarked = true;
        }

        return new Data(rowid, categoryID, title, isBookmarked);
    }
}
