/*
 * Parcelable model of a data item: an ID, the ID of its category, a title and a bookmark flag.
 * Only the bookmark flag can change after construction. The three static cursor helpers forward to
 * DataDB, and the Parcel constructor mirrors writeToParcel field by field.
 */
package com.welvavik.testre.Models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.welvavik.testre.Database.DataDB;

public class Data implements Parcelable {
    private long ID;
    private long CategoryID;
    private String Title;
    private boolean IsBookmarked;

    public Data(long ID, long categoryID, String title, boolean isBookmarked) {
        this.ID = ID;
        CategoryID = categoryID;
        IsBookmarked = isBookmarked;
        Title = title;
    }

    public String getTitle() {
        return Title;
    }

    public long getID() {
        return ID;
    }

    public long getCategoryID() {
        return CategoryID;
    }

    public boolean isBookmarked() {
        return IsBookmarked;
    }

    public void setIsBookmarked(boolean bookmarked) {
        IsBookmarked = bookmarked;
    }

    public static Data fromCursor(Cursor cursor) {
        return DataDB.fromCursor(cursor);
    }

    /**
     * Row selection for this helper and for the position overload is defined in DataDB.
     */
    public static Data oneFromCursor(Cursor cursor) {
        return DataDB.oneFromCursor(cursor);
    }

    public static Data fromCursor(Cursor cursor, int position) {
        return DataDB.fromCursor(cursor, position);
    }

    /**
     * The order must match writeToParcel: ID, category ID, title, then one byte for the flag.
     */
    protected Data(Parcel in) {
        ID = in.readLong();
        CategoryID = in.readLong();
        Title = in.readString();
        // The flag is written as a byte of 1 or 0, so any nonzero byte reads back as true.
        IsBookmarked = in.readByte() != 0;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeLong(CategoryID);
        dest.writeString(Title);
        dest.writeByte((byte) (IsBookmarked ? 1 : 0));
    }
}
