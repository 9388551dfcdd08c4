/*
 * Checks the content provider through the real ContentResolver, against the rows loaded from the
 * content asset. The tests cover queries on each URI, the update of one data row by ID, and the
 * URIs and operations the provider turns down. Robolectric gives each test a new application and
 * database, so a bookmark set in one test is unset in the next.
 */
package com.welvavik.testre.ContentProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.welvavik.testre.Database.CategoryDB;
import com.welvavik.testre.Database.DataDB;
import com.welvavik.testre.Database.DataPartDB;
import com.welvavik.testre.Models.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The provider as the manifest registers it, over the database that DatabaseHelper makes.
 */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Returns a query's row count and closes its cursor; the selection args may be empty.
     */
    private int count(Uri uri, String selection, String... args) {
        try (Cursor c = resolver.query(uri, null, selection, args, null)) {
            return c.getCount();
        }
    }

    /**
     * Reads one data row back by ID, so a test can check what an update stored.
     */
    private Data data(long id) {
        try (Cursor c = resolver.query(DataProvider.CONTENT_URI_DATA, null, DataDB.KEY_ROWID + " = ?", new String[] {String.valueOf(id)}, null)) {
            return Data.oneFromCursor(c);
        }
    }

    private static ContentValues bookmarked(int flag) {
        ContentValues values = new ContentValues();
        values.put(DataDB.KEY_ISBOOKMARKED, flag);
        return values;
    }

    @Test
    public void answersQueriesOnEachTableAndUpdatesDataById() {
        // The asset holds two top-level categories, two children of category 2, three data rows
        // and six parts, two of which belong to data 3.
        assertEquals(2, count(DataProvider.CONTENT_URI_CATEGORY, CategoryDB.KEY_PARENTCATEGORY + " IS NULL"));
        assertEquals(2, count(DataProvider.CONTENT_URI_SUBCATEGORY, CategoryDB.KEY_PARENTCATEGORY + " = ?", "2"));
        assertEquals(3, count(DataProvider.CONTENT_URI_DATA, null));
        assertEquals(6, count(DataProvider.CONTENT_URI_DATAPART, null));
        assertEquals(2, count(DataProvider.CONTENT_URI_DATAPART, DataPartDB.KEY_DATAID + " = ?", "3"));

        // Updating data/2 reports one row changed and leaves data 3 untouched.
        assertEquals(1, resolver.update(Uri.parse(DataProvider.CONTENT_URI_DATA + "/2"), bookmarked(1), null, null));
        assertEquals(true, data(2).isBookmarked());
        assertEquals(false, data(3).isBookmarked());
    }

    @Test
    public void updateWithASelectionChangesNothing() {
        // An update with a selection reports 0 and stores nothing, even when the selection matches
        // the same row.
        assertEquals(0, resolver.update(Uri.parse(DataProvider.CONTENT_URI_DATA + "/2"), bookmarked(1), DataDB.KEY_ROWID + " = 2", null));
        assertEquals(false, data(2).isBookmarked());
    }

    @Test
    public void unknownUrisThrow() {
        Uri dataId = Uri.parse(DataProvider.CONTENT_URI_DATA + "/1");
        // A query with an ID in the URI throws, and so does an update without one.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(dataId, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(DataProvider.CONTENT_URI_DATA, bookmarked(1), null, null));
    }

    @Test
    public void insertAndDeleteChangeNothing() {
        ContentValues values = new ContentValues();
        values.put(DataDB.KEY_CATEGORYID, 1);
        values.put(DataDB.KEY_TITLE, "New");
        // Insert and delete change nothing: insert gives null, delete gives 0, and the row count
        // stays 3.
        assertNull(resolver.insert(DataProvider.CONTENT_URI_DATA, values));
        assertEquals(0, resolver.delete(DataProvider.CONTENT_URI_DATA, null, null));
        assertEquals(3, count(DataProvider.CONTENT_URI_DATA, null));
    }
}
