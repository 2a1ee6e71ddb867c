/*
 * Provides assertion helpers that throw AssertionError. Also holds a parser that reads a
 * font-family XML element into {resource, weight, style} entries, and a mapper from "CODE: detail"
 * messages to Status objects with numeric codes.
 */
package d5;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Xml;
import com.google.android.gms.common.api.Status;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class Util {
    /**
     * Throws only when condition is false; fail below throws on every call, so callers can treat
     * it as never returning.
     */
    public static void hardAssert(String message, boolean condition) {
        if (!condition) throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }

    public static void fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    public static r.ParsedFontFamily parseFontFamily(XmlPullParser parser, Resources res) throws XmlPullParserException, IOException {
        // The loop skips events up to the first start tag; reaching the end of the document first
        // makes the next check return null.
        int t;
        while ((t = parser.next()) != XmlPullParser.START_TAG && t != XmlPullParser.END_DOCUMENT) ;
        if (t != XmlPullParser.START_TAG || !parser.getName().equals("font-family")) return null;
        r.ParsedFontFamily family = new r.ParsedFontFamily();
        // Records the font-family element's depth so the loop stops at that element's own end tag,
        // not at the end tag of a nested child.
        int depth = parser.getDepth();
        while ((t = parser.next()) != XmlPullParser.END_DOCUMENT && (t != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            // Only start tags named font produce entries, at any depth inside the family; other
            // events are skipped.
            if (t != XmlPullParser.START_TAG || !parser.getName().equals("font")) continue;
            TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser),
                    new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle});
            // Each entry is {resource id, weight, style}, defaulting to 0, 400 and 0 when an
            // attribute is absent.
            family.fonts.add(new int[]{a.getResourceId(0, 0), a.getInt(1, 400), a.getInt(2, 0)});
            // Recycling returns the TypedArray to the system pool, so it must not be read after
            // this line.
            a.recycle();
        }
        return family;
    }

    public static Status statusFromMessage(String message) {
        // Splits at the first colon: "USER_NOT_FOUND : no record" gives code USER_NOT_FOUND and
        // detail "no record". Without a colon, the trimmed whole message serves as both code and
        // detail.
        int i = message.indexOf(':');
        String code = (i < 0 ? message : message.substring(0, i)).trim();
        String detail = i < 0 ? code : message.substring(i + 1).trim();
        int n;
        switch (code) {
            case "INVALID_ID_TOKEN": n = 17017; break;
            case "USER_NOT_FOUND": n = 17011; break;
            case "USER_DISABLED": n = 17005; break;
            case "EMAIL_EXISTS": n = 17007; break;
            case "INVALID_EMAIL": n = 17008; break;
            case "WEAK_PASSWORD": n = 17026; break;
            // Any code not listed, including a whole message with no colon, maps to 17499.
            default: n = 17499;
        }
        return new Status(n, detail);
    }
}
