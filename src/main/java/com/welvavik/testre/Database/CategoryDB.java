/*
 * Maps rows of the categories table to Category objects. fromCursor reads the id, name, parent id
 * and type id from whatever row the cursor is on, so the caller must position the cursor first.
 */
package com.welvavik.testre.Database;

import android.database.Cursor;

import com.welvavik.testre.Models.Category;

public class CategoryDB {

    public static final String KEY_ROWID = "_id";
    public static final String KEY_CATEGORY_NAME = "categoryname";
    public static final String KEY_PARENTCATEGORY = "parentcategoryid";
    public static final String KEY_CATEGORYTYPEID = "categorytypeid";

    public static final String DATABASE_TABLE = "categories";

    public static Category fromCursor(Cursor c){

        long rowid = c.getLong(c.getColumnIndex(KEY_ROWID));
        String categoryName = c.getString(c.getColumnIndex(KEY_CATEGORY_NAME));
        // SQLite cursors return 0 for a NULL parent id, and the category list shows such a row as
        // top-level.
        long parentCategoryID = c.getLong(c.getColumnIndex(KEY_PARENTCATEGORY));
        long categoryTypeID = c.getLong(c.getColumnIndex(KEY_CATEGORYTYPEID));

        return new Category(rowid, categoryName, parentCategoryID, categoryTypeID);
    }

}
