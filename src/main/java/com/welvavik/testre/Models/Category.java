/*
 * Parcelable model of a category row: an ID, a name, a parent category ID and a category type ID,
 * all set in the constructor and read through getters. fromCursor hands cursor decoding to
 * CategoryDB. The Parcel constructor and writeToParcel let instances be passed between Android
 * components.
 */
package com.welvavik.testre.Models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.welvavik.testre.Database.CategoryDB;

public class Category implements Parcelable {
    private long ID;
    private String CategoryName;
    private long ParentCategoryID;
    private long CategoryTypeID;

    public Category(long ID, String categoryName, long parentCategoryID, long categoryTypeID) {
        this.ID = ID;
        CategoryName = categoryName;
        ParentCategoryID = parentCategoryID;
        CategoryTypeID = categoryTypeID;
    }

    public long getID() {
        return ID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public long getParentCategoryID() {
        return ParentCategoryID;
    }

    public long getCategoryTypeID() {
        return CategoryTypeID;
    }

    /**
     * Decoding is done entirely by CategoryDB.
     */
    public static Category fromCursor(Cursor cursor) {
        return CategoryDB.fromCursor(cursor);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: ID, name, parent ID, type ID.
     * Changing one side without the other misreads every later field.
     */
    protected Category(Parcel in) {
        ID = in.readLong();
        CategoryName = in.readString();
        ParentCategoryID = in.readLong();
        CategoryTypeID = in.readLong();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(CategoryName);
        dest.writeLong(ParentCategoryID);
        dest.writeLong(CategoryTypeID);
    }
}
