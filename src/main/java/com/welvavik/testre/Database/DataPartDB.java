/*
 * Defines the columns of the dataparts table and turns its rows into DataPart models. It builds
 * either one model from the cursor's current row or a list from every row the cursor can still
 * step through. The four text columns are checked with isNull, so an SQL NULL becomes a Java null,
 * which the part list uses to hide the matching view.
 */
package com.welvavik.testre.Database;

import android.database.Cursor;

import com.welvavik.testre.Models.DataPart;

import java.util.ArrayList;
import java.util.List;

public class DataPartDB {

    public static final String KEY_ROWID = "_id";
    public static final String KEY_DATAID = "dataid";
    public static final String KEY_HEADER = "header";
    public static final String KEY_SUBHEADER = "subheader";
    public static final String KEY_IMAGEFILE = "imagefile";
    public static final String KEY_CONTENT = "content";

    public static final String DATABASE_TABLE = "dataparts";



    public static DataPart fromCursor(Cursor c){

        long rowid = c.getLong(c.getColumnIndex(KEY_ROWID));
        long dataID = c.getLong(c.getColumnIndex(KEY_DATAID));
        String header = c.isNull(c.getColumnIndex(KEY_HEADER)) ? null : c.getString(c.getColumnIndex(KEY_HEADER));
        String subHeader = c.isNull(c.getColumnIndex(KEY_SUBHEADER)) ? null : c.getString(c.getColumnIndex(KEY_SUBHEADER));
        String imageFile = c.isNull(c.getColumnIndex(KEY_IMAGEFILE)) ? null : c.getString(c.getColumnIndex(KEY_IMAGEFILE));
        String content = c.isNull(c.getColumnIndex(KEY_CONTENT)) ? null : c.getString(c.getColumnIndex(KEY_CONTENT));

        return new DataPart(rowid, dataID, header, subHeader, imageFile, content);

    }

    public static List<DataPart> listFromCursor(Cursor c){
        List<DataPart> dp= new ArrayList<>();
        // moveToNext steps on from the current position. A fresh cursor starts before the first
        // row and yields every row, and an empty one yields an empty list. A cursor already moved
        // past some rows skips them.
        while (c.moveToNext()) {
            long rowid = c.getLong(c.getColumnIndex(KEY_ROWID));
            long dataID = c.getLong(c.getColumnIndex(KEY_DATAID));
            String header = c.isNull(c.getColumnIndex(KEY_HEADER)) ? null : c.getString(c.getColumnIndex(KEY_HEADER));
            String subHeader = c.isNull(c.getColumnIndex(KEY_SUBHEADER)) ? null : c.getString(c.getColumnIndex(KEY_SUBHEADER));
            String imageFile = c.isNull(c.getColumnIndex(KEY_IMAGEFILE)) ? null : c.getString(c.getColumnIndex(KEY_IMAGEFILE));
            String content = c.isNull(c.getColumnIndex(KEY_CONTENT)) ? null : c.getString(c.getColumnIndex(KEY_CONTENT));

            dp.add(new DataPart(rowid, dataID, header, subHeader, imageFile, content));
        }
        // The cursor is left after its last row and is not closed here, so the caller still owns
        // it.
        return dp;
    }
}
