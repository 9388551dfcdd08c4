/*
 * Tests ParseLicenseXml.Parse on XML given as text. A well-formed list yields one License per
 * entry, with its type and body, and each malformed form is rejected with XmlPullParserException.
 */
package com.welvavik.testre.License;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.XmlResourceParser;
import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParseLicenseXmlTest {

    /** An XmlResourceParser over the given text, as getXml gives for a compiled resource. */
    private static XmlResourceParser parser(String xml) throws XmlPullParserException {
        XmlPullParser pull = Xml.newPullParser();
        pull.setInput(new StringReader(xml));
        // A dynamic proxy forwards every call to the pull parser except close, which the pull
        // parser does not have and so cannot receive.
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(), new Class<?>[] {XmlResourceParser.class},
                (proxy, method, args) -> method.getName().equals("close") ? null : method.invoke(pull, args));
    }

    @Test
    public void readsEachKindAndRejectsMalformedEntries() throws Exception {
        List<License> licenses = ParseLicenseXml.Parse(parser(
                "<licenses><license name=\"a.ttf\" type=\"file\">A</license><license name=\"B\" type=\"library\">B text</license></licenses>"));
        assertEquals(2, licenses.size());
        assertEquals(License.TYPE_FILE, licenses.get(0).getType());
        assertEquals(License.TYPE_LIBRARY, licenses.get(1).getType());
        assertEquals("B text", licenses.get(1).getLicense());

        // Each string has one fault: an element other than license, a missing name, a missing
        // type, or a type other than file or library.
        for (String bad : new String[] {
                "<licenses><item name=\"a\" type=\"file\">A</item></licenses>",
                "<licenses><license type=\"file\">A</license></licenses>",
                "<licenses><license name=\"a\">A</license></licenses>",
                "<licenses><license name=\"a\" type=\"font\">A</license></licenses>"}) {
            // The bad text serves as the failure message, so a case that parses without error
            // names itself.
            assertThrows(bad, XmlPullParserException.class, () -> ParseLicenseXml.Parse(parser(bad)));
        }
    }
}
