/*
 * Turns a licenses XML resource into a list of License objects in one pass over pull-parser
 * events. Start tags load the name and type attributes, and text events load the license text.
 * Each non-root end tag turns the current three values into a License, or throws an
 * XmlPullParserException that gives the line. The parser is closed only after the end of the
 * document is reached.
 */
package com.welvavik.testre.License;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseLicenseXml {
    private final static String TAG_ROOT = "licenses";
    private final static String TAG_CHILD = "license";
    private static final String ATTR_NAME = "name";
    private static final String ATTR_TYPE = "type";
    private static final String VALUE_FILE = "file";
    private static final String VALUE_LIBRARY = "library";

    public static List<License> Parse(XmlResourceParser parser) throws XmlPullParserException, IOException {
        List<License> listLicenses = new ArrayList<>();

        // The current name, type and text carry over between events. Name and type are reread at
        // every start tag, but text changes only on a text event, so a child with no text keeps
        // the previous child's text.
        int event;
        String licenseName = null;
        String type = null;
        String licenseText = null;
        event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                if (!parser.getName().equals(TAG_ROOT) && !parser.getName().equals(TAG_CHILD)) {
                    throw new XmlPullParserException("Error in xml: tag isn't '" + TAG_ROOT + "' or '" + TAG_CHILD + "' at line:" + parser.getLineNumber());
                }
                // The root tag's attributes are read too; when it has none, name and type are null
                // until the next child tag.
                licenseName = parser.getAttributeValue(null, ATTR_NAME);
                type = parser.getAttributeValue(null, ATTR_TYPE);
            } else if (event == XmlPullParser.TEXT) {
                licenseText = parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                // The root's end tag is never added. If all three values are set, it passes
                // through the else branch without throwing, but a root with no child arrives here
                // with a null name and throws.
                if (licenseName != null && type != null && licenseText != null && !parser.getName().equals(TAG_ROOT)) {
                    if (type.equals(VALUE_FILE)) {
                        listLicenses.add(new License(licenseName, License.TYPE_FILE, licenseText));
                        System.out.println(licenseName);
                    } else if (type.equals(VALUE_LIBRARY)) {
                        listLicenses.add(new License(licenseName, License.TYPE_LIBRARY, licenseText));
                        System.out.println(licenseName);
                    } else {
                        throw new XmlPullParserException("Error in xml: 'type' isn't valid at line:" + parser.getLineNumber());
                    }
                } else {
                    if (licenseName == null) {
                        throw new XmlPullParserException("Error in xml: doesn't contain a 'name' at line:" + parser.getLineNumber());
                    } else if (type == null) {
                        throw new XmlPullParserException("Error in xml: doesn't contain a 'type' at line:" + parser.getLineNumber());
                    } else if (licenseText == null) {
                        throw new XmlPullParserException("Error in xml: doesn't contain a 'license text' at line:" + parser.getLineNumber());
                    }
                }
            }
            event = parser.next();
        }
        parser.close();

        return listLicenses;
    }
}
