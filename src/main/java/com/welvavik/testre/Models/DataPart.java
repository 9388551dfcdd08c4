/*
 * Read-only model of one part of a data item, linked by DataID, with a header, subheader, image
 * file name and HTML content. Cursor decoding is forwarded to DataPartDB, and toString builds a
 * plain-text form of the part.
 */
package com.welvavik.testre.Models;

import android.database.Cursor;

import com.welvavik.testre.Database.DataPartDB;
import com.welvavik.testre.Utils.Utils;

import java.util.List;

public class DataPart {
    private long ID;
    private long DataID;
    private String Header;
    private String SubHeader;
    private String ImageFile;
    private String Content;

    public DataPart(long id, long dataID, String header, String subHeader, String imageFile, String content) {
        ID = id;
        DataID = dataID;
        Header = header;
        SubHeader = subHeader;
        ImageFile = imageFile;
        Content = content;
    }

    public long getID() {
        return ID;
    }

    public long getDataID() {
        return DataID;
    }

    public String getHeader() {
        return Header;
    }

    public String getSubHeader() {
        return SubHeader;
    }

    public String getImageFile() {
        return ImageFile;
    }

    public String getContent() {
        return Content;
    }

    public static DataPart fromCursor(Cursor cursor) {
        return DataPartDB.fromCursor(cursor);
    }

    public static List<DataPart> listFromCursor(Cursor cursor) {
        return DataPartDB.listFromCursor(cursor);
    }

    @Override
    public String toString() {
        // Each non-null field is added with a trailing newline and null fields are skipped; the
        // content is first passed through stripHtml. Example: header "A", subheader null, content
        // "<b>x</b>" gives "A\nx\n", and all three null gives an empty string.
        String toString = "";
        toString += ((Header == null) ? "" : Header + "\n");
        toString += ((SubHeader == null) ? "" : SubHeader + "\n");
        toString += ((Content == null) ? "" : Utils.stripHtml(Content) + "\n");
        return toString;
    }
}
