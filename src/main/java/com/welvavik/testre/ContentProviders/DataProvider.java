/*
 * Serves the app's SQLite data through content URIs; the only write it performs is an update of a
 * single data row by id. A static UriMatcher maps each path to a code, and query turns that code
 * into a table name for SQLiteQueryBuilder. query also registers the returned cursor for change
 * notices on the requested URI. update writes one data row and then announces the change on its
 * URI. Insert and delete write nothing and return null and zero, getType returns null, and the
 * helper built in onCreate is shared by query and update.
 */
package com.welvavik.testre.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.welvavik.testre.Database.DatabaseHelper;

public class DataProvider extends ContentProvider {

    /**
     * Prefix of every URI below. It must match the provider's manifest declaration for the
     * resolver to route calls here.
     */
    private static final String AUTHORITY = "com.welvavik.testre.ContentProviders.DataProvider";

    private static final String PATH_CATEGORY = "categories";
    private static final String PATH_SUBCATEGORY = "subcategories";
    private static final String PATH_DATA = "data";
    private static final String PATH_DATAPART = "dataparts";

    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_CATEGORY);
    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_SUBCATEGORY);
    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATA);
    public static final Uri CONTENT_URI_DATAPART = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATAPART);

    private static final int CATEGORIES = 1;
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAID = 4;
    private static final int DATAPART = 5;

    private DatabaseHelper database;


    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        // A trailing numeric id matches the same code as the bare categories path, so query treats
        // both alike and the id does not narrow the result.
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY + "/#", CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART, DATAPART);
        // Only data rows have an id form with its own code. update accepts that code, but query
        // has no case for it and throws.
        sURIMatcher.addURI(AUTHORITY, PATH_DATA + "/#", DATAID);

    }

    @Override
    public boolean onCreate() {
        database = new DatabaseHelper(getContext());
        return (false);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(PATH_CATEGORY);

        int uriType = sURIMatcher.match(uri);
        switch (uriType) {
            case CATEGORIES:
                queryBuilder.setTables(PATH_CATEGORY);
                break;
            case SUBCATEGORIES:
                // Subcategories live in the categories table as well
                queryBuilder.setTables(PATH_CATEGORY);
                break;
            case DATA:
                queryBuilder.setTables(PATH_DATA);
                break;
            case DATAPART:
                queryBuilder.setTables(PATH_DATAPART);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SQLiteDatabase db = database.getWritableDatabase();
        Cursor c = queryBuilder.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);
        // Observers on this cursor are told when notifyChange is called on this URI. Because
        // cursor notifications cover descendants, they are also told of a change to a child such
        // as data/7 from update.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return (null);
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return (0);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();
        int rowsUpdated = 0;

        switch (uriType) {
            case DATAID:
                String id = uri.getLastPathSegment();
                Log.d("UPDATINGDATA", id);
                // Only updates by row id; a custom selection updates nothing
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(PATH_DATA,
                            values,
                            "_id=?",
                            new String[] {id});
                }
                break;
                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Runs after every matched update, even when no row changed, so cursors registered on this
        // URI or on the data path are told of it.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    @Override
    public String getType(Uri uri) {
        return (null);
    }

}
